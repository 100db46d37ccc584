/*
 * Encodes a nullable Mnemonic in a RustBuffer as a one-byte tag: 0 means null, and 1 means the
 * Mnemonic's own encoding follows.
 */
package lwk

public object FfiConverterOptionalTypeMnemonic: FfiConverterRustBuffer<Mnemonic?> {
    override fun read(buf: ByteBuffer): Mnemonic? {
        // Any nonzero tag counts as present, and the tag is consumed first so the inner read
        // starts at the payload.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMnemonic.read(buf)
    }

    override fun allocationSize(value: Mnemonic?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMnemonic.allocationSize(value)
        }
    }

    override fun write(value: Mnemonic?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMnemonic.write(value, buf)
        }
    }
}
