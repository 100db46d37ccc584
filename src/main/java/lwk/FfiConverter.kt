package lwk

/**
 * Moves a value of KotlinType across the boundary, either directly as FfiType or written into a
 * byte buffer with read, allocationSize and write.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    fun allocationSize(value: KotlinType): ULong

    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * Writes the value into a new buffer, whose ownership passes to the native side.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBufferStruct.ByValue {
        // allocationSize must not undercount, or write overflows; overcounting costs nothing
        // because len is set from the position.
        val rbuf = RustBufferStruct.alloc(allocationSize(value))
        try {
            val bbuf = rbuf.asByteBuffer()
            if (bbuf != null) {
                write(value, bbuf)
                rbuf.len = bbuf.position().toLong()
            }
            return rbuf
        } catch (e: Throwable) {
            // The buffer is freed only on failure; on return, ownership passes with rbuf.
            RustBufferStruct.free(rbuf)
            throw e
        }
    }

    /**
     * Reads the whole buffer, which must hold exactly one value, and frees it.
     */
    fun liftFromRustBuffer(rbuf: RustBufferStruct.ByValue): KotlinType {
        // A null view reads as empty, so any type that needs bytes fails with
        // BufferUnderflowException.
        val byteBuf = rbuf.asByteBuffer() ?: ByteBuffer.allocate(0)
        try {
            val item = read(byteBuf)
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBufferStruct.free(rbuf)
        }
    }
}
