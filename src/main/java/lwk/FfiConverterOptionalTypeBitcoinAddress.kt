/*
 * Serializes an optional BitcoinAddress by prefixing a presence byte to the encoding from
 * FfiConverterTypeBitcoinAddress, so a reader must consume that byte before the payload.
 */
package lwk

public object FfiConverterOptionalTypeBitcoinAddress: FfiConverterRustBuffer<BitcoinAddress?> {
    override fun read(buf: ByteBuffer): BitcoinAddress? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeBitcoinAddress.read(buf)
    }

    override fun allocationSize(value: BitcoinAddress?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The one extra byte covers the flag, so a present address needs its own size plus 1.
            return 1UL + FfiConverterTypeBitcoinAddress.allocationSize(value)
        }
    }

    override fun write(value: BitcoinAddress?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeBitcoinAddress.write(value, buf)
        }
    }
}
