/*
 * Converts Chain enum values to and from a four-byte integer in a buffer.
 */
package lwk

public object FfiConverterTypeChain: FfiConverterRustBuffer<Chain> {
    override fun read(buf: ByteBuffer) = try {
        // Codes start at 1, so code 1 gives entries[0]. A code of 0 or beyond the entry count
        // throws.
        Chain.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Chain) = 4UL

    override fun write(value: Chain, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
