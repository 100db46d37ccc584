/*
 * Handles a list of PsetSignatures values in the same buffer layout as the other sequence
 * converters, which is a 4-byte count followed by the elements one after another.
 */
package lwk

internal object FfiConverterSequenceTypePsetSignatures: FfiConverterRustBuffer<List<PsetSignatures>> {
    override fun read(buf: ByteBuffer): List<PsetSignatures> {
        val len = buf.getInt()
        return List<PsetSignatures>(len) {
            FfiConverterTypePsetSignatures.read(buf)
        }
    }

    override fun allocationSize(value: List<PsetSignatures>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypePsetSignatures.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PsetSignatures>, buf: ByteBuffer) {
        // The count goes first so that read knows how many elements to decode; an empty list
        // writes only these 4 bytes.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePsetSignatures.write(it, buf)
        }
    }
}
