/*
 * Encodes each Singlesig entry as a 4-byte int tag equal to its ordinal plus one.
 */
package lwk

/**
 * @suppress
 * */
public object FfiConverterTypeSinglesig: FfiConverterRustBuffer<Singlesig> {
    override fun read(buf: ByteBuffer): Singlesig = try {
        // Tag 1 gives entries[0]; tags below 1 or past the entry count fail here.
        Singlesig.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Singlesig) = 4UL

    override fun write(value: Singlesig, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
