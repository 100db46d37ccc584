package lwk

/**
 * Encodes an optional WebHook as one tag byte, where 0 means absent and 1 means a WebHook encoding
 * follows.
 */
public object FfiConverterOptionalTypeWebHook: FfiConverterRustBuffer<WebHook?> {
    override fun read(buf: ByteBuffer): WebHook? {
        // The byte is consumed whether or not a value follows, so on null the buffer is left just
        // past this field.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeWebHook.read(buf)
    }

    override fun allocationSize(value: WebHook?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeWebHook.allocationSize(value)
        }
    }

    override fun write(value: WebHook?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeWebHook.write(value, buf)
        }
    }
}
