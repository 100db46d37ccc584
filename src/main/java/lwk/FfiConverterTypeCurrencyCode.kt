package lwk

import com.sun.jna.Pointer

public object FfiConverterTypeCurrencyCode: FfiConverter<CurrencyCode, Pointer> {
    /**
     * lower passes on uniffiClonePointer's result, and lift wraps any given pointer in a new
     * CurrencyCode.
     */
    override fun lower(value: CurrencyCode): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): CurrencyCode = CurrencyCode(value)

    override fun read(buf: ByteBuffer): CurrencyCode {
        // The Rust code always writes pointers as 8 bytes, and will
        // fail to compile if they don't fit.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8, matching the one putLong in write.
     */
    override fun allocationSize(value: CurrencyCode) = 8UL

    override fun write(value: CurrencyCode, buf: ByteBuffer) {
        // The Rust code always expects pointers written as 8 bytes,
        // and will fail to compile if they don't fit.
        buf.putLong(lower(value).toLong())
    }
}
