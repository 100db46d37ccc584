/*
 * Wraps a native Liquid transaction. The string constructor parses hex on the native side and
 * throws LwkException on failure.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A Liquid transaction, shown as hex.
 */
open class Transaction(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_transaction, UniffiLib::uniffi_lwk_fn_free_transaction) {
    /**
     * Parses the transaction from hex.
     */
    @Throws(LwkException::class)
    constructor(`hex`: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_transaction_new(FfiConverterString.lower(`hex`), status)
        }
    )

    /**
     * All inputs arrive in one buffer, not as separate pointers; FfiConverterSequenceTypeTxIn
     * lifts that buffer into a List of TxIn wrappers.
     */
    fun `inputs`(): List<TxIn> = callWithPointer {
        FfiConverterSequenceTypeTxIn.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_transaction_inputs(it, status)
        })
    }

    /**
     * Lifts the native display text.
     */
    override fun toString(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_transaction_uniffi_trait_display(it, status)
        })
    }
}
