package lwk

import com.sun.jna.Pointer

/**
 * @suppress
 * */
public object FfiConverterTypeSecretKey: FfiConverter<SecretKey, Pointer> {
    override fun lower(value: SecretKey): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): SecretKey {
        return SecretKey(value)
    }

    override fun read(buf: ByteBuffer): SecretKey {
        // Pointers are always written as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8 bytes regardless of the key: the buffer carries only the pointer, written and read
     * as one long.
     */
    override fun allocationSize(value: SecretKey) = 8UL

    override fun write(value: SecretKey, buf: ByteBuffer) {
            // Pointers are always written as 8 bytes.
            buf.putLong(lower(value).toLong())
    }
}
