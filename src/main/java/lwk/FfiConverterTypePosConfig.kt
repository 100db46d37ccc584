package lwk

import com.sun.jna.Pointer

public object FfiConverterTypePosConfig: FfiConverter<PosConfig, Pointer> {
    /**
     * Lowering takes its pointer from uniffiClonePointer on every call, and write stores that
     * pointer as one 8-byte long.
     */
    override fun lower(value: PosConfig): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): PosConfig {
        return PosConfig(value)
    }

    override fun read(buf: ByteBuffer): PosConfig {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    override fun allocationSize(value: PosConfig) = 8UL

    override fun write(value: PosConfig, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
