package lwk

import com.sun.jna.Structure

/**
 * The status every native call fills in: code 0 ok, 1 an error whose serialized value is in
 * error_buf, 2 an unexpected failure whose UTF-8 message is in error_buf.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatusStruct : Structure() {
    /**
     * The field order must match the native layout: code, then error_buf.
     */
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBufferStruct.ByValue = RustBufferStruct.ByValue()

    class ByValue : UniffiRustCallStatusStruct(), Structure.ByValue
    /**
     * Passed by reference so the native side can write the code and buffer back.
     */
    class ByReference : UniffiRustCallStatusStruct(), Structure.ByReference

    fun isSuccess(): Boolean = code == UNIFFI_CALL_SUCCESS
    fun isError(): Boolean = code == UNIFFI_CALL_ERROR
    fun isPanic(): Boolean = code == UNIFFI_CALL_UNEXPECTED_ERROR

    companion object {
        const val UNIFFI_CALL_SUCCESS: Byte = 0
        const val UNIFFI_CALL_ERROR: Byte = 1
        const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2
    }
}
