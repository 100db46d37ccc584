/*
 * Unsigned bytes cross as a signed byte with the same bits, so 255 travels as -1.
 */
package lwk

public object FfiConverterUByte : FfiConverter<UByte, Byte> {
    override fun lift(value: Byte) = value.toUByte()

    override fun read(buf: ByteBuffer) = lift(buf.get())

    override fun lower(value: UByte) = value.toByte()

    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }
}
