package lwk

import com.sun.jna.Pointer

/**
 * @suppress
 * */
public object FfiConverterTypeTxBuilder: FfiConverter<TxBuilder, Pointer> {
    override fun lower(value: TxBuilder): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): TxBuilder {
        return TxBuilder(value)
    }

    override fun read(buf: ByteBuffer): TxBuilder {
        // Pointers are always written as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Fixed at 8 because the TxBuilder crosses as a pointer; its state is never written into the
     * buffer.
     */
    override fun allocationSize(value: TxBuilder) = 8UL

    override fun write(value: TxBuilder, buf: ByteBuffer) {
            // Pointers are always written as 8 bytes.
            buf.putLong(lower(value).toLong())
    }
}
