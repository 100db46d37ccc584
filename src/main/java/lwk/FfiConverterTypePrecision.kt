package lwk

import com.sun.jna.Pointer

public object FfiConverterTypePrecision: FfiConverter<Precision, Pointer> {
    override fun lower(value: Precision): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Precision {
        return Precision(value)
    }

    override fun read(buf: ByteBuffer): Precision {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * This is always 8 to match write, which puts a single long. Otherwise buffer sizing for a
     * Precision would be off.
     */
    override fun allocationSize(value: Precision) = 8UL

    override fun write(value: Precision, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
