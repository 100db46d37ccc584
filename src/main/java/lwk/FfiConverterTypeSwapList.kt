package lwk

import com.sun.jna.Pointer

/**
 * @suppress
 * */
public object FfiConverterTypeSwapList: FfiConverter<SwapList, Pointer> {
    override fun lower(value: SwapList): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): SwapList {
        return SwapList(value)
    }

    override fun read(buf: ByteBuffer): SwapList {
        // Pointers are always written as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Constant 8: a SwapList is passed as its pointer alone, so its size never affects the buffer
     * size.
     */
    override fun allocationSize(value: SwapList) = 8UL

    override fun write(value: SwapList, buf: ByteBuffer) {
            // Pointers are always written as 8 bytes.
            buf.putLong(lower(value).toLong())
    }
}
