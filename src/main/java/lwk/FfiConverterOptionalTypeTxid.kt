package lwk

/**
 * Handles an optional Txid in a RustBuffer with a leading byte of 0 for null, or 1 before the
 * Txid's encoding.
 */
public object FfiConverterOptionalTypeTxid: FfiConverterRustBuffer<Txid?> {
    override fun read(buf: ByteBuffer): Txid? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // Reached for any nonzero tag, not only 1.
        return FfiConverterTypeTxid.read(buf)
    }

    override fun allocationSize(value: Txid?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTxid.allocationSize(value)
        }
    }

    override fun write(value: Txid?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTxid.write(value, buf)
        }
    }
}
