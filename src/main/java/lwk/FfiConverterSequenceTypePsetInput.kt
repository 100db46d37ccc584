/*
 * Converts a list of PsetInput values to and from a buffer as a 4-byte count, then each element in
 * list order via FfiConverterTypePsetInput.
 */
package lwk

internal object FfiConverterSequenceTypePsetInput: FfiConverterRustBuffer<List<PsetInput>> {
    override fun read(buf: ByteBuffer): List<PsetInput> {
        val len = buf.getInt()
        return List<PsetInput>(len) {
            FfiConverterTypePsetInput.read(buf)
        }
    }

    /**
     * Counts the same bytes that write emits, which are 4 for the size prefix plus each element's
     * own size.
     */
    override fun allocationSize(value: List<PsetInput>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypePsetInput.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PsetInput>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePsetInput.write(it, buf)
        }
    }
}
