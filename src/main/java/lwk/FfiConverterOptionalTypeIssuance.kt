/*
 * Adds null support to FfiConverterTypeIssuance by writing or expecting a one-byte marker before
 * each Issuance, which is 0 when there is no issuance and 1 when one follows.
 */
package lwk

public object FfiConverterOptionalTypeIssuance: FfiConverterRustBuffer<Issuance?> {
    override fun read(buf: ByteBuffer): Issuance? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeIssuance.read(buf)
    }

    override fun allocationSize(value: Issuance?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, a present issuance whose own size is n takes n + 1 bytes in all.
            return 1UL + FfiConverterTypeIssuance.allocationSize(value)
        }
    }

    override fun write(value: Issuance?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeIssuance.write(value, buf)
        }
    }
}
