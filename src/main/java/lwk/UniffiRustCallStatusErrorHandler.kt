package lwk

/**
 * Turns the error buffer of a status with code 1 into the exception the call throws.
 */
interface UniffiRustCallStatusErrorHandler {
    /**
     * Called only for code 1. The caller throws the returned exception; the handler does not throw
     * it.
     */
    fun lift(errorBuf: RustBufferStruct.ByValue): Exception
}
