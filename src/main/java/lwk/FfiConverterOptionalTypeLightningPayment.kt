/*
 * Reads and writes a LightningPayment that may be missing: a flag byte comes first, and the
 * payment encoding from FfiConverterTypeLightningPayment follows only when the flag is nonzero.
 */
package lwk

public object FfiConverterOptionalTypeLightningPayment: FfiConverterRustBuffer<LightningPayment?> {
    override fun read(buf: ByteBuffer): LightningPayment? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLightningPayment.read(buf)
    }

    override fun allocationSize(value: LightningPayment?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The size adds one byte for the flag to the payment's own size so that the buffer can
            // hold both.
            return 1UL + FfiConverterTypeLightningPayment.allocationSize(value)
        }
    }

    override fun write(value: LightningPayment?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLightningPayment.write(value, buf)
        }
    }
}
