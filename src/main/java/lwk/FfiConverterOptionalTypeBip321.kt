/*
 * Encodes a nullable Bip321 as a one-byte flag, 0 for null or 1 for present, followed by the bytes
 * FfiConverterTypeBip321 produces; read, allocationSize and write must agree on this layout.
 */
package lwk

public object FfiConverterOptionalTypeBip321: FfiConverterRustBuffer<Bip321?> {
    override fun read(buf: ByteBuffer): Bip321? {
        // Only a zero flag means null; any other byte value is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeBip321.read(buf)
    }

    override fun allocationSize(value: Bip321?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeBip321.allocationSize(value)
        }
    }

    override fun write(value: Bip321?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeBip321.write(value, buf)
        }
    }
}
