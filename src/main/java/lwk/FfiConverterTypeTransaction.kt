package lwk

import com.sun.jna.Pointer

/**
 * @suppress
 * */
public object FfiConverterTypeTransaction: FfiConverter<Transaction, Pointer> {
    override fun lower(value: Transaction): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Transaction {
        return Transaction(value)
    }

    override fun read(buf: ByteBuffer): Transaction {
        // Pointers are always written as 8 bytes.
        // Turns the 8-byte long back into a native pointer for lift.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8: only the pointer from uniffiClonePointer is written, never the Transaction's own
     * bytes.
     */
    override fun allocationSize(value: Transaction) = 8UL

    override fun write(value: Transaction, buf: ByteBuffer) {
            // Pointers are always written as 8 bytes.
            buf.putLong(lower(value).toLong())
    }
}
