package lwk

import com.sun.jna.Pointer

public object FfiConverterTypePayment: FfiConverter<Payment, Pointer> {
    override fun lower(value: Payment): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Payment {
        return Payment(value)
    }

    override fun read(buf: ByteBuffer): Payment {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * This is a constant 8 bytes. A Payment crosses as its pointer, which write puts as one long.
     */
    override fun allocationSize(value: Payment) = 8UL

    override fun write(value: Payment, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
