/*
 * Moves a list of Recipient values across the buffer as a 4-byte count followed by each Recipient
 * encoded by FfiConverterTypeRecipient.
 */
package lwk

internal object FfiConverterSequenceTypeRecipient: FfiConverterRustBuffer<List<Recipient>> {
    override fun read(buf: ByteBuffer): List<Recipient> {
        val len = buf.getInt()
        return List<Recipient>(len) {
            FfiConverterTypeRecipient.read(buf)
        }
    }

    override fun allocationSize(value: List<Recipient>): ULong {
        val sizeForLength = 4UL
        // An empty list sums to 0 and so needs just the 4 count bytes, while three 8-byte items
        // need 28.
        val sizeForItems = value.sumOf { FfiConverterTypeRecipient.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Recipient>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRecipient.write(it, buf)
        }
    }
}
