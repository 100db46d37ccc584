/*
 * Handles an optional ForeignStoreLink on the wire with a presence byte, 0 or 1, and hands the
 * linked value to FfiConverterTypeForeignStoreLink only when that byte shows a value is present.
 */
package lwk

public object FfiConverterOptionalTypeForeignStoreLink: FfiConverterRustBuffer<ForeignStoreLink?> {
    override fun read(buf: ByteBuffer): ForeignStoreLink? {
        // The byte is consumed in both cases, so the buffer position moves past the flag even when
        // null is returned.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeForeignStoreLink.read(buf)
    }

    override fun allocationSize(value: ForeignStoreLink?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeForeignStoreLink.allocationSize(value)
        }
    }

    override fun write(value: ForeignStoreLink?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeForeignStoreLink.write(value, buf)
        }
    }
}
