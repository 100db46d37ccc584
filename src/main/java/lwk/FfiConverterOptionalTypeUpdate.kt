package lwk

/**
 * Converts a nullable Update to and from a RustBuffer, handing the payload to
 * FfiConverterTypeUpdate behind a one-byte presence marker.
 */
public object FfiConverterOptionalTypeUpdate: FfiConverterRustBuffer<Update?> {
    override fun read(buf: ByteBuffer): Update? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUpdate.read(buf)
    }

    override fun allocationSize(value: Update?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // This must match the bytes write emits: the marker plus the Update's own size.
            return 1UL + FfiConverterTypeUpdate.allocationSize(value)
        }
    }

    override fun write(value: Update?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUpdate.write(value, buf)
        }
    }
}
