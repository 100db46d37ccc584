/*
 * JNA callback type that takes a handle and a key buffer, and writes a result buffer and a call
 * status.
 */
package lwk

internal fun interface UniffiCallbackInterfaceForeignStoreMethod0 : com.sun.jna.Callback {
    fun callback(
        uniffiHandle: Long,
        key: RustBufferStruct.ByValue,
        uniffiOutReturn: RustBufferStruct,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    )
}
