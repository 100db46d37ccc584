/*
 * Encodes PaymentKind in a buffer as a 4-byte int equal to the entry's ordinal plus one.
 */
package lwk

public object FfiConverterTypePaymentKind: FfiConverterRustBuffer<PaymentKind> {
    override fun read(buf: ByteBuffer): PaymentKind {
        // Variants are numbered from 1 on the wire.
        return try {
            // A 0 gives index -1 and a value above the entry count overruns, so both reach the
            // catch below.
            PaymentKind.entries[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: PaymentKind) = 4UL

    override fun write(value: PaymentKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
