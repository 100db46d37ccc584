package lwk

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * A byte buffer owned by the native side: whoever receives one frees it through free().
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBufferStruct : Structure() {
    /**
     * The order and the 64-bit widths must match the native struct, as FieldOrder fixes them.
     */
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBufferStruct(), Structure.ByValue
    class ByReference : RustBufferStruct(), Structure.ByReference

    /**
     * Copies all three fields, so both structs then point at the same data. Only one of them may
     * be freed.
     */
    internal fun setValue(other: RustBufferStruct) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /**
     * A view of the bytes in place; null for a buffer with no data.
     */
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.order(java.nio.ByteOrder.BIG_ENDIAN)

    companion object {
        internal fun alloc(size: ULong): ByValue = uniffiRustCall { status ->
            UniffiLib.ffi_lwk_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // A zero size may come back with null data. Any other size must have data.
            if (it.data == null && size > 0UL) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
            }
        }

        // Free each buffer once, and do not read its data afterwards.
        internal fun free(buf: ByValue) = uniffiRustCall { status ->
            UniffiLib.ffi_lwk_rustbuffer_free(buf, status)
        }
    }
}
