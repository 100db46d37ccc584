package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeEsploraClient: FfiConverter<EsploraClient, Pointer> {
    /**
     * lower passes on uniffiClonePointer's result, and lift wraps any given pointer in a new
     * EsploraClient.
     */
    override fun lower(value: EsploraClient): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): EsploraClient = EsploraClient(value)

    override fun read(buf: ByteBuffer): EsploraClient {
        // The Rust code always writes pointers as 8 bytes, and will
        // fail to compile if they don't fit.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8, matching the one putLong in write.
     */
    override fun allocationSize(value: EsploraClient) = 8UL

    override fun write(value: EsploraClient, buf: ByteBuffer) {
        // The Rust code always expects pointers written as 8 bytes,
        // and will fail to compile if they don't fit.
        buf.putLong(lower(value).toLong())
    }
}
