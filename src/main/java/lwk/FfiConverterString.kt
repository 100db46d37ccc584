package lwk

/**
 * A string passed or returned directly is a whole buffer of UTF-8 bytes; inside a buffer it is
 * an i32 length and then the bytes.
 */
public object FfiConverterString : FfiConverter<String, RustBufferStruct.ByValue> {
    /**
     * The direct form has no length prefix; len gives the byte count, and the buffer is freed even
     * on failure.
     */
    override fun lift(value: RustBufferStruct.ByValue): String {
        try {
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()?.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBufferStruct.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBufferStruct.ByValue {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val rbuf = RustBufferStruct.alloc(bytes.size.toULong())
        rbuf.asByteBuffer()?.put(bytes)
        return rbuf
    }

    /**
     * This counts UTF-8 bytes, not chars: "héllo" takes 4 + 6 = 10.
     */
    override fun allocationSize(value: String) = 4UL + value.toByteArray(Charsets.UTF_8).size.toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
