package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeNetwork: FfiConverter<Network, Pointer> {
    override fun lower(value: Network): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Network {
        return Network(value)
    }

    override fun read(buf: ByteBuffer): Network {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * This is fixed at 8 because write always emits a single long, whatever the Network value is.
     */
    override fun allocationSize(value: Network) = 8UL

    override fun write(value: Network, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
