/*
 * Serializes a nullable LiquidBip21 as a single presence byte followed, when the byte is 1, by the
 * value as FfiConverterTypeLiquidBip21 encodes it.
 */
package lwk

public object FfiConverterOptionalTypeLiquidBip21: FfiConverterRustBuffer<LiquidBip21?> {
    override fun read(buf: ByteBuffer): LiquidBip21? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLiquidBip21.read(buf)
    }

    override fun allocationSize(value: LiquidBip21?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeLiquidBip21.allocationSize(value)
        }
    }

    override fun write(value: LiquidBip21?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing 1 tells read to go on and decode the LiquidBip21 that follows.
            buf.put(1)
            FfiConverterTypeLiquidBip21.write(value, buf)
        }
    }
}
