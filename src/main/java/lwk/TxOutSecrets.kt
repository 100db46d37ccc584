/*
 * Wraps the native secrets of one output and exposes them through getters only. Each getter passes
 * this object's pointer to its own native function and lifts the result: five getters return
 * strings, one a flag and one an amount. None of them declares LwkException.
 */
package lwk

import com.sun.jna.Pointer

/**
 * The unblinded data of an output.
 */
open class TxOutSecrets(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_txoutsecrets, UniffiLib::uniffi_lwk_fn_free_txoutsecrets), TxOutSecretsInterface {
    override fun `asset`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txoutsecrets_asset(it, status)
        })
    }

    /**
     * assetBf and valueBf each call their own native function and return the lifted text
     * unchanged.
     */
    override fun `assetBf`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txoutsecrets_asset_bf(it, status)
        })
    }

    override fun `assetCommitment`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txoutsecrets_asset_commitment(it, status)
        })
    }

    /**
     * The native function returns a Byte, which FfiConverterBoolean turns into the Boolean.
     */
    override fun `isExplicit`(): Boolean = callWithPointer {
        FfiConverterBoolean.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txoutsecrets_is_explicit(it, status)
        })
    }

    /**
     * The amount crosses as a Long, and FfiConverterULong lifts it to the ULong returned here.
     */
    override fun `value`(): ULong = callWithPointer {
        FfiConverterULong.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txoutsecrets_value(it, status)
        })
    }

    override fun `valueBf`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txoutsecrets_value_bf(it, status)
        })
    }

    override fun `valueCommitment`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_txoutsecrets_value_commitment(it, status)
        })
    }
}
