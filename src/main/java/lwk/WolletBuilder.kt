/*
 * Wraps a native wallet builder held through a JNA pointer. The secondary constructor asks the
 * native library for a new builder from a network and a descriptor. Each setter passes the pointer
 * and its lowered arguments to a matching native function and returns nothing, so its effect stays
 * inside the native builder. WalletTest calls these setters before build, which lifts the returned
 * handle into a Wollet. Every call goes through callWithPointer and uniffiRustCallWithError, so a
 * native error status surfaces as LwkException.
 */
package lwk

import com.sun.jna.Pointer

/**
 * Builds a watch-only wallet.
 */
open class WolletBuilder(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_wolletbuilder, UniffiLib::uniffi_lwk_fn_free_wolletbuilder), WolletBuilderInterface {
    /**
     * Starts a wallet of the descriptor on the network.
     */
    @Throws(LwkException::class)
    constructor(`network`: Network, `descriptor`: WolletDescriptor) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_wolletbuilder_new(FfiConverterTypeNetwork.lower(`network`), FfiConverterTypeWolletDescriptor.lower(`descriptor`), status)
        }
    )

    @Throws(LwkException::class)
    override fun `build`(): Wollet = callWithPointer {
        FfiConverterTypeWollet.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wolletbuilder_build(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `utxoOnly`(`utxoOnly`: Boolean) {
        callWithPointer {
            uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
                UniffiLib.uniffi_lwk_fn_method_wolletbuilder_utxo_only(it, FfiConverterBoolean.lower(`utxoOnly`), status)
            }
        }
    }

    @Throws(LwkException::class)
    override fun `withLegacyFsStore`(`datadir`: String) {
        callWithPointer {
            uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
                UniffiLib.uniffi_lwk_fn_method_wolletbuilder_with_legacy_fs_store(it, FfiConverterString.lower(`datadir`), status)
            }
        }
    }

    /**
     * A null threshold is lowered as an absent optional rather than as any number.
     */
    @Throws(LwkException::class)
    override fun `withMergeThreshold`(`mergeThreshold`: UInt?) {
        callWithPointer {
            uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
                UniffiLib.uniffi_lwk_fn_method_wolletbuilder_with_merge_threshold(it, FfiConverterOptionalUInt.lower(`mergeThreshold`), status)
            }
        }
    }
}
