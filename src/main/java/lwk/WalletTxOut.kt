/*
 * Wraps a native wallet output; each accessor borrows the pointer through callWithPointer and
 * lifts the native result.
 */
package lwk

import com.sun.jna.Pointer

/**
 * An output that belongs to the wallet.
 */
open class WalletTxOut(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_wallettxout, UniffiLib::uniffi_lwk_fn_free_wallettxout) {
    /**
     * Throws IllegalStateException once destroyed; lift sees only results whose status was
     * success.
     */
    fun `outpoint`(): OutPoint = callWithPointer {
        FfiConverterTypeOutPoint.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_wallettxout_outpoint(it, status)
        })
    }

    fun `unblinded`(): TxOutSecrets = callWithPointer {
        FfiConverterTypeTxOutSecrets.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_wallettxout_unblinded(it, status)
        })
    }
}
