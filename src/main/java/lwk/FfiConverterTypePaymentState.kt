/*
 * Encodes PaymentState as a 4-byte int holding its ordinal plus one, and decodes it back.
 */
package lwk

public object FfiConverterTypePaymentState: FfiConverterRustBuffer<PaymentState> {
    override fun read(buf: ByteBuffer): PaymentState {
        // Variants are numbered from 1 on the wire.
        return try {
            PaymentState.entries[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: PaymentState) = 4UL

    override fun write(value: PaymentState, buf: ByteBuffer) {
        // Inverse of read: the first entry, ordinal 0, goes out as 1, so a 0 never appears.
        buf.putInt(value.ordinal + 1)
    }
}
