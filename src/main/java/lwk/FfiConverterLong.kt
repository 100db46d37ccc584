/*
 * Signed 64-bit values pass through unchanged when sent directly, and take eight big-endian bytes
 * inside a buffer.
 */
package lwk

public object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long) = value

    override fun read(buf: ByteBuffer) = buf.getLong()

    override fun lower(value: Long) = value

    override fun allocationSize(value: Long) = 8UL

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
