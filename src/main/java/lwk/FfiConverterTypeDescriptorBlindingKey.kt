/*
 * Converts DescriptorBlindingKey enum values to and from a four-byte integer that holds the
 * ordinal plus one.
 */
package lwk

public object FfiConverterTypeDescriptorBlindingKey: FfiConverterRustBuffer<DescriptorBlindingKey> {
    override fun read(buf: ByteBuffer) = try {
        DescriptorBlindingKey.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        // A code of 0 or one above the entry count fails the index lookup and is rethrown here as
        // a RuntimeException.
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DescriptorBlindingKey) = 4UL

    override fun write(value: DescriptorBlindingKey, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
