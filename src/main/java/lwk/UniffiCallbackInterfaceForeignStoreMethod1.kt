/*
 * JNA callback type that takes a handle plus key and value buffers, with an output pointer and a
 * call status.
 */
package lwk

import com.sun.jna.Pointer

internal fun interface UniffiCallbackInterfaceForeignStoreMethod1 : com.sun.jna.Callback {
    fun callback(
        uniffiHandle: Long,
        key: RustBufferStruct.ByValue,
        `value`: RustBufferStruct.ByValue,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    )
}
