/*
 * Lifts the error buffer of a failed native call into an LwkException.
 */
package lwk

object LwkExceptionErrorHandler : UniffiRustCallStatusErrorHandler {
    override fun lift(errorBuf: RustBufferStruct.ByValue): LwkException = FfiConverterTypeLwkError.lift(errorBuf)
}
