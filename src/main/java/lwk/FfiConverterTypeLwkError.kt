/*
 * Converts native errors to LwkException and back; variant 1 is the only variant accepted.
 */
package lwk

/**
 * LwkError is written as its variant, 1, then the message string.
 */
public object FfiConverterTypeLwkError : FfiConverterRustBuffer<LwkException> {
    override fun read(buf: ByteBuffer): LwkException {
        return when (buf.getInt()) {
            1 -> LwkException(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * A message of "ab" takes 4 + 4 + 2 = 10 bytes.
     */
    override fun allocationSize(value: LwkException) = 4UL + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: LwkException, buf: ByteBuffer) {
        buf.putInt(1)
        FfiConverterString.write(value.message ?: "", buf)
    }
}
