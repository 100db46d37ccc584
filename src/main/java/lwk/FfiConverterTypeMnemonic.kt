package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeMnemonic: FfiConverter<Mnemonic, Pointer> {
    /**
     * Each lowering returns the result of uniffiClonePointer, and write stores that same pointer
     * value as one long.
     */
    override fun lower(value: Mnemonic): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Mnemonic {
        return Mnemonic(value)
    }

    override fun read(buf: ByteBuffer): Mnemonic {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    override fun allocationSize(value: Mnemonic) = 8UL

    override fun write(value: Mnemonic, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
