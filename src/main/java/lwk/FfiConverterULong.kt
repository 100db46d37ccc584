/*
 * ULong crosses as a Long with the same 64 bits, so 2^64 - 1 travels as -1.
 */
package lwk

public object FfiConverterULong : FfiConverter<ULong, Long> {
    override fun lift(value: Long) = value.toULong()

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: ULong) = value.toLong()

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
