/*
 * Serializes a list of Issuance values as a 4-byte element count followed by each element, with
 * FfiConverterTypeIssuance encoding every item.
 */
package lwk

internal object FfiConverterSequenceTypeIssuance: FfiConverterRustBuffer<List<Issuance>> {
    override fun read(buf: ByteBuffer): List<Issuance> {
        val len = buf.getInt()
        return List<Issuance>(len) {
            FfiConverterTypeIssuance.read(buf)
        }
    }

    override fun allocationSize(value: List<Issuance>): ULong {
        // Reserves space for the Int count prefix; two items of 10 bytes each give 4 + 20 = 24.
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeIssuance.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Issuance>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeIssuance.write(it, buf)
        }
    }
}
