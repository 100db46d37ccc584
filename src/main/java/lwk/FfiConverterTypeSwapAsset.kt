/*
 * Encodes each SwapAsset entry as a 4-byte int tag equal to its ordinal plus one.
 */
package lwk

/**
 * @suppress
 * */
public object FfiConverterTypeSwapAsset: FfiConverterRustBuffer<SwapAsset> {
    override fun read(buf: ByteBuffer): SwapAsset = try {
        // Tag 2 gives entries[1]; a tag of 0, negative, or too large throws.
        SwapAsset.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SwapAsset) = 4UL

    override fun write(value: SwapAsset, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
