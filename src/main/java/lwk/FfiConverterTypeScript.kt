package lwk

import com.sun.jna.Pointer

/**
 * @suppress
 * */
public object FfiConverterTypeScript: FfiConverter<Script, Pointer> {
    /**
     * Sends the pointer returned by uniffiClonePointer rather than the Script's contents.
     */
    override fun lower(value: Script): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Script {
        return Script(value)
    }

    override fun read(buf: ByteBuffer): Script {
        // Pointers are always written as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8 bytes, whatever the Script holds: only the pointer travels, as the single long that
     * read and write exchange.
     */
    override fun allocationSize(value: Script) = 8UL

    override fun write(value: Script, buf: ByteBuffer) {
            // Pointers are always written as 8 bytes.
            buf.putLong(lower(value).toLong())
    }
}
