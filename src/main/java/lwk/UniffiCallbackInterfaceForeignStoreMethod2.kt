/*
 * JNA callback type that takes a handle and a key buffer, with an output pointer and a call
 * status.
 */
package lwk

import com.sun.jna.Pointer

internal fun interface UniffiCallbackInterfaceForeignStoreMethod2 : com.sun.jna.Callback {
    fun callback(
        uniffiHandle: Long,
        key: RustBufferStruct.ByValue,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    )
}
