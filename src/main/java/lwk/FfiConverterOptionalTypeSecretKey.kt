package lwk

/**
 * Wraps the SecretKey converter so a nullable value crosses the buffer as a presence byte and,
 * when present, the key's own bytes.
 */
public object FfiConverterOptionalTypeSecretKey: FfiConverterRustBuffer<SecretKey?> {
    override fun read(buf: ByteBuffer): SecretKey? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSecretKey.read(buf)
    }

    override fun allocationSize(value: SecretKey?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSecretKey.allocationSize(value)
        }
    }

    override fun write(value: SecretKey?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag goes before the key because read checks it before delegating.
            buf.put(1)
            FfiConverterTypeSecretKey.write(value, buf)
        }
    }
}
