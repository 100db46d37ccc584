/*
 * Wraps a native transaction id. The hex constructor parses on the native side and throws
 * LwkException on failure. The other calls use uniffiRustCall and lift either bytes or display
 * text.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A transaction id, shown as hex.
 */
open class Txid(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_txid, UniffiLib::uniffi_lwk_fn_free_txid), TxidInterface {
    /**
     * Parses the id from hex.
     */
    @Throws(LwkException::class)
    constructor(`hex`: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_txid_new(FfiConverterString.lower(`hex`), status)
        }
    )

    /**
     * bytes and toBytes call two separate native functions with the same signature, and each
     * returns a buffer lifted to a ByteArray.
     */
    override fun `bytes`(): ByteArray = callWithPointer {
        FfiConverterByteArray.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txid_bytes(it, status)
        })
    }

    override fun `toBytes`(): ByteArray = callWithPointer {
        FfiConverterByteArray.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txid_to_bytes(it, status)
        })
    }

    override fun toString(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txid_uniffi_trait_display(it, status)
        })
    }
}
