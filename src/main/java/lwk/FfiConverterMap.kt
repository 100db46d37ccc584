/*
 * Maps are read and written entry by entry, in the map's iteration order, through the given key
 * and value converters.
 */
package lwk

/**
 * A map as an i32 count then each key and value.
 */
public abstract class FfiConverterMap<K, V>(
    private val keyConverter: FfiConverter<K, *>,
    private val valueConverter: FfiConverter<V, *>,
) : FfiConverterRustBuffer<Map<K, V>> {
    override fun read(buf: ByteBuffer): Map<K, V> {
        val len = buf.getInt()
        // If a key repeats on read, the last value wins, so the map can hold fewer than len
        // entries.
        return buildMap(len) {
            repeat(len) {
                val k = keyConverter.read(buf)
                this[k] = valueConverter.read(buf)
            }
        }
    }

    /**
     * A String to ULong map with the single key "ab" takes 4 + (4 + 2) + 8 = 18 bytes.
     */
    override fun allocationSize(value: Map<K, V>): ULong =
        4UL + value.entries.sumOf { keyConverter.allocationSize(it.key) + valueConverter.allocationSize(it.value) }

    override fun write(value: Map<K, V>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            keyConverter.write(k, buf)
            valueConverter.write(v, buf)
        }
    }
}
