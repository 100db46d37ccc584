/*
 * Maps a nullable Bolt11Invoice to and from a buffer using a leading byte that marks absence with
 * 0 and presence with 1, and delegates the invoice body to FfiConverterTypeBolt11Invoice.
 */
package lwk

public object FfiConverterOptionalTypeBolt11Invoice: FfiConverterRustBuffer<Bolt11Invoice?> {
    override fun read(buf: ByteBuffer): Bolt11Invoice? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeBolt11Invoice.read(buf)
    }

    override fun allocationSize(value: Bolt11Invoice?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeBolt11Invoice.allocationSize(value)
        }
    }

    override fun write(value: Bolt11Invoice?, buf: ByteBuffer) {
        if (value == null) {
            // A null invoice is written as the single flag byte, which matches the 1UL that
            // allocationSize returns.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeBolt11Invoice.write(value, buf)
        }
    }
}
