/*
 * Lays out a list of PsetOutput values as an Int element count followed by the elements, with
 * FfiConverterTypePsetOutput encoding each element.
 */
package lwk

internal object FfiConverterSequenceTypePsetOutput: FfiConverterRustBuffer<List<PsetOutput>> {
    override fun read(buf: ByteBuffer): List<PsetOutput> {
        val len = buf.getInt()
        // Each call advances the shared buffer, so elements come back in the order write stored
        // them.
        return List<PsetOutput>(len) {
            FfiConverterTypePsetOutput.read(buf)
        }
    }

    override fun allocationSize(value: List<PsetOutput>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypePsetOutput.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PsetOutput>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePsetOutput.write(it, buf)
        }
    }
}
