/*
 * Gives Logging an optional form in buffers: a leading 0 stands for null and a leading 1 is
 * followed by the encoding from FfiConverterTypeLogging.
 */
package lwk

public object FfiConverterOptionalTypeLogging: FfiConverterRustBuffer<Logging?> {
    override fun read(buf: ByteBuffer): Logging? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLogging.read(buf)
    }

    override fun allocationSize(value: Logging?): ULong {
        if (value == null) {
            // When the value is null only the flag byte is written, so one byte is enough.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeLogging.allocationSize(value)
        }
    }

    override fun write(value: Logging?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLogging.write(value, buf)
        }
    }
}
