/*
 * JNA callback type that takes a handle plus level and message buffers, with an output pointer and
 * a call status.
 */
package lwk

import com.sun.jna.Pointer

internal fun interface UniffiCallbackInterfaceLoggingMethod0 : com.sun.jna.Callback {
    fun callback(
        uniffiHandle: Long,
        level: RustBufferStruct.ByValue,
        message: RustBufferStruct.ByValue,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    )
}
