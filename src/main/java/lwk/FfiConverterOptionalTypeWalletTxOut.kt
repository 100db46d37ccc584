package lwk

/**
 * Carries an optional WalletTxOut across the buffer as a presence byte ahead of its
 * FfiConverterTypeWalletTxOut encoding, with read, allocationSize and write kept in step.
 */
public object FfiConverterOptionalTypeWalletTxOut: FfiConverterRustBuffer<WalletTxOut?> {
    override fun read(buf: ByteBuffer): WalletTxOut? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeWalletTxOut.read(buf)
    }

    override fun allocationSize(value: WalletTxOut?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeWalletTxOut.allocationSize(value)
        }
    }

    override fun write(value: WalletTxOut?, buf: ByteBuffer) {
        if (value == null) {
            // A null WalletTxOut writes only the 0 byte, matching the 1 that allocationSize
            // reports.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeWalletTxOut.write(value, buf)
        }
    }
}
