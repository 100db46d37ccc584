/*
 * Converts LwkTestStore objects to native pointers and back, passing them directly or packing each
 * pointer as an 8-byte long inside a ByteBuffer.
 */
package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeLwkTestStore: FfiConverter<LwkTestStore, Pointer> {
    override fun lower(value: LwkTestStore): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): LwkTestStore {
        return LwkTestStore(value)
    }

    override fun read(buf: ByteBuffer): LwkTestStore {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8, because write stores nothing but the pointer as one long.
     */
    override fun allocationSize(value: LwkTestStore) = 8UL

    override fun write(value: LwkTestStore, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
