package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeElectrumClient: FfiConverter<ElectrumClient, Pointer> {
    /**
     * lower passes on uniffiClonePointer's result, and lift wraps any given pointer in a new
     * ElectrumClient.
     */
    override fun lower(value: ElectrumClient): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): ElectrumClient = ElectrumClient(value)

    override fun read(buf: ByteBuffer): ElectrumClient {
        // The Rust code always writes pointers as 8 bytes, and will
        // fail to compile if they don't fit.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8, matching the one putLong in write.
     */
    override fun allocationSize(value: ElectrumClient) = 8UL

    override fun write(value: ElectrumClient, buf: ByteBuffer) {
        // The Rust code always expects pointers written as 8 bytes,
        // and will fail to compile if they don't fit.
        buf.putLong(lower(value).toLong())
    }
}
