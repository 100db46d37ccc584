package lwk

/**
 * The handler of calls that declare no error: an error status there is unexpected.
 */
internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler {
    override fun lift(errorBuf: RustBufferStruct.ByValue): Exception {
        // Freed here because a call with no declared error has no handler to lift this buffer.
        RustBufferStruct.free(errorBuf)
        return RuntimeException("Unexpected CALL_ERROR")
    }
}
