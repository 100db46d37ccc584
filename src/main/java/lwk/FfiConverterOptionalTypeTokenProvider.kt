package lwk

/**
 * Serializes an optional TokenProvider as one flag byte, followed only for a non-null value by
 * whatever FfiConverterTypeTokenProvider writes for it.
 */
public object FfiConverterOptionalTypeTokenProvider: FfiConverterRustBuffer<TokenProvider?> {
    override fun read(buf: ByteBuffer): TokenProvider? {
        // Null is signalled by tag 0 alone, and nothing else is consumed from the buffer.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTokenProvider.read(buf)
    }

    override fun allocationSize(value: TokenProvider?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTokenProvider.allocationSize(value)
        }
    }

    override fun write(value: TokenProvider?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTokenProvider.write(value, buf)
        }
    }
}
