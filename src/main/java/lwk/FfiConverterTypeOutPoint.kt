package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeOutPoint: FfiConverter<OutPoint, Pointer> {
    override fun lower(value: OutPoint): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): OutPoint {
        // Read turns the 8-byte long back into a Pointer and wraps it in a new OutPoint here.
        return OutPoint(value)
    }

    override fun read(buf: ByteBuffer): OutPoint {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    override fun allocationSize(value: OutPoint) = 8UL

    override fun write(value: OutPoint, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
