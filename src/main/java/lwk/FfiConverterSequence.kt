package lwk

/**
 * A list as an i32 count then each item; the sequence converters share it.
 */
public abstract class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    override fun read(buf: ByteBuffer): List<T> {
        val len = buf.getInt()
        // Items are read in order; a count larger than the data runs the buffer out.
        return List<T>(len) { inner.read(buf) }
    }

    /**
     * Three UInts take 4 + 3 × 4 = 16 bytes.
     */
    override fun allocationSize(value: List<T>): ULong = 4UL + value.sumOf { inner.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}
