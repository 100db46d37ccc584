package lwk

import com.sun.jna.Pointer

/**
 * An object crosses as its pointer: lowered to a fresh clone, written as 8 bytes. The pointer
 * converters share it.
 */
public abstract class FfiConverterObject<T : Any>(
    private val make: (Pointer) -> T,
    private val clonePointer: (T) -> Pointer,
) : FfiConverter<T, Pointer> {
    /**
     * Lowering hands over a clone, so this wrapper keeps its own pointer.
     */
    override fun lower(value: T): Pointer = clonePointer(value)

    override fun lift(value: Pointer): T = make(value)

    /**
     * read wraps the raw pointer without cloning it, unlike lower and write.
     */
    override fun read(buf: ByteBuffer): T = lift(buf.getLong().toPointer())

    override fun allocationSize(value: T) = 8UL

    override fun write(value: T, buf: ByteBuffer) {
        buf.putLong(lower(value).toLong())
    }
}
