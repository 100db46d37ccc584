package lwk

import com.sun.jna.Pointer

/**
 * @suppress
 * */
public object FfiConverterTypeSigner: FfiConverter<Signer, Pointer> {
    override fun lower(value: Signer): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Signer {
        return Signer(value)
    }

    override fun read(buf: ByteBuffer): Signer {
        // Pointers are always written as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Size never depends on the Signer: write emits exactly one 8-byte long, which read consumes
     * whole.
     */
    override fun allocationSize(value: Signer) = 8UL

    override fun write(value: Signer, buf: ByteBuffer) {
            // Pointers are always written as 8 bytes.
            buf.putLong(lower(value).toLong())
    }
}
