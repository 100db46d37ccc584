/*
 * Converts LwkTestEnv objects to and from native pointers, either directly through lower and lift
 * or as 8-byte longs in a ByteBuffer through write and read.
 */
package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeLwkTestEnv: FfiConverter<LwkTestEnv, Pointer> {
    override fun lower(value: LwkTestEnv): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): LwkTestEnv {
        return LwkTestEnv(value)
    }

    override fun read(buf: ByteBuffer): LwkTestEnv {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Fixed size, matching the single long that write emits.
     */
    override fun allocationSize(value: LwkTestEnv) = 8UL

    override fun write(value: LwkTestEnv, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
