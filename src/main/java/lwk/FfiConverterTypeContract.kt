package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeContract: FfiConverter<Contract, Pointer> {
    /**
     * lower passes on the result of uniffiClonePointer rather than holding the object's own field.
     */
    override fun lower(value: Contract): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Contract = Contract(value)

    override fun read(buf: ByteBuffer): Contract {
        // The Rust code always writes pointers as 8 bytes, and will
        // fail to compile if they don't fit.
        return lift(buf.getLong().toPointer())
    }

    /**
     * This matches the single putLong in write.
     */
    override fun allocationSize(value: Contract) = 8UL

    override fun write(value: Contract, buf: ByteBuffer) {
        // The Rust code always expects pointers written as 8 bytes,
        // and will fail to compile if they don't fit.
        buf.putLong(lower(value).toLong())
    }
}
