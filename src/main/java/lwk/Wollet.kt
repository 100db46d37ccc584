/*
 * Wraps a native watch-only wallet and forwards each method to its native counterpart. Every
 * method enters callWithPointer, which counts the call and hands the block a pointer from
 * uniffiClonePointer, overridden here to go through WolletClonePointerCall. Arguments are lowered
 * inside the block, an error status goes to LwkExceptionErrorHandler, and the result is lifted
 * only after the status check returns. Some methods pass a Wollet*Call object as the callback
 * instead of a lambda; the flow around it is the same.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A watch-only wallet. The calls that have a Wollet*Call class go through it.
 */
open class Wollet(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_wollet, UniffiLib::uniffi_lwk_fn_free_wollet), WolletInterface {
    /**
     * Every callWithPointer block gets its pointer from here, so this call object, built from the
     * wallet itself rather than a raw pointer, supplies what each method receives as it; no error
     * type is declared, so an error status surfaces as RuntimeException.
     */
    override fun uniffiClonePointer(): Pointer = uniffiRustCall(WolletClonePointerCall(UniffiNullRustCallStatusErrorHandler, this))

    @Throws(LwkException::class)
    override fun `addDetails`(`pset`: Pset): Pset = callWithPointer {
        // The Pset is lowered inside the block, so it is converted only after the call counter has
        // been taken.
        FfiConverterTypePset.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_add_details(it, FfiConverterTypePset.lower(`pset`), status)
        })
    }

    @Throws(LwkException::class)
    override fun `address`(`index`: UInt?): AddressResult = callWithPointer {
        // A null index is lowered as an absent optional and passed on rather than rejected here.
        FfiConverterTypeAddressResult.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_address(it, FfiConverterOptionalUInt.lower(`index`), status)
        })
    }

    @Throws(LwkException::class)
    override fun `applyTransaction`(`tx`: Transaction) {
        // Nothing is lifted: the block's result is discarded and only the status check can end the
        // call with an exception.
        callWithPointer {
            uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
                UniffiLib.uniffi_lwk_fn_method_wollet_apply_transaction(it, FfiConverterTypeTransaction.lower(`tx`), status)
            }
        }
    }

    @Throws(LwkException::class)
    override fun `applyUpdate`(`update`: Update) {
        // As in applyTransaction, only the status decides whether this call throws.
        callWithPointer {
            uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
                UniffiLib.uniffi_lwk_fn_method_wollet_apply_update(it, FfiConverterTypeUpdate.lower(`update`), status)
            }
        }
    }

    @Throws(LwkException::class)
    override fun `balance`(): Map<String, ULong> = callWithPointer {
        // The whole map is lifted in one step from the native result, with string keys and ULong
        // amounts.
        FfiConverterMapStringULong.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_balance(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `descriptor`(): WolletDescriptor = callWithPointer {
        FfiConverterTypeWolletDescriptor.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_descriptor(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `dwid`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_dwid(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `extractWalletUtxos`(`pset`: Pset): List<ExternalUtxo> = callWithPointer {
        FfiConverterSequenceTypeExternalUtxo.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_extract_wallet_utxos(it, FfiConverterTypePset.lower(`pset`), status)
        })
    }

    @Throws(LwkException::class)
    override fun `finalize`(`pset`: Pset): Pset = callWithPointer {
        FfiConverterTypePset.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_finalize(it, FfiConverterTypePset.lower(`pset`), status)
        })
    }

    @Throws(LwkException::class)
    override fun `isAmp0`(): Boolean = callWithPointer {
        FfiConverterBoolean.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_is_amp0(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `isSegwit`(): Boolean = callWithPointer {
        FfiConverterBoolean.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_is_segwit(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `maxWeightToSatisfy`(): UInt = callWithPointer {
        FfiConverterUInt.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_max_weight_to_satisfy(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `psetDetails`(`pset`: Pset): PsetDetails = callWithPointer {
        FfiConverterTypePsetDetails.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wollet_pset_details(it, FfiConverterTypePset.lower(`pset`), status)
        })
    }

    @Throws(LwkException::class)
    override fun `transaction`(`txid`: Txid): WalletTx = callWithPointer {
        // The callback here is a WolletTransactionCall built from the borrowed pointer it and the
        // txid; it exists only inside the block, so the call object must be built there.
        FfiConverterTypeWalletTx.lift(uniffiRustCallWithError(LwkExceptionErrorHandler, WolletTransactionCall(LwkExceptionErrorHandler, it, `txid`)))
    }

    @Throws(LwkException::class)
    override fun `transactions`(): List<WalletTx> = callWithPointer {
        FfiConverterSequenceTypeWalletTx.lift(uniffiRustCallWithError(LwkExceptionErrorHandler, WolletTransactionsCall(LwkExceptionErrorHandler, it)))
    }

    @Throws(LwkException::class)
    override fun `transactionsPaginated`(`offset`: UInt, `limit`: UInt): List<WalletTx> = callWithPointer {
        // Offset and limit reach WolletTransactionsPaginatedCall with no check in this method.
        FfiConverterSequenceTypeWalletTx.lift(uniffiRustCallWithError(LwkExceptionErrorHandler, WolletTransactionsPaginatedCall(LwkExceptionErrorHandler, it, `offset`, `limit`)))
    }

    @Throws(LwkException::class)
    override fun `txos`(): List<WalletTxOut> = callWithPointer {
        // Each lifted WalletTxOut is a UniffiObject with its own counter and cleaner, so it is
        // freed independently of this wallet.
        FfiConverterSequenceTypeWalletTxOut.lift(uniffiRustCallWithError(LwkExceptionErrorHandler, WolletTxosCall(LwkExceptionErrorHandler, it)))
    }

    @Throws(LwkException::class)
    override fun `unblindUtxosWith`(`blindingPrivkey`: SecretKey): List<ExternalUtxo> = callWithPointer {
        // The secret key goes to the call object as a Kotlin value; this method does not lower it.
        FfiConverterSequenceTypeExternalUtxo.lift(uniffiRustCallWithError(LwkExceptionErrorHandler, WolletUnblindUtxosWithCall(LwkExceptionErrorHandler, it, `blindingPrivkey`)))
    }

    @Throws(LwkException::class)
    override fun `utxos`(): List<WalletTxOut> = callWithPointer {
        FfiConverterSequenceTypeWalletTxOut.lift(uniffiRustCallWithError(LwkExceptionErrorHandler, WolletUtxosCall(LwkExceptionErrorHandler, it)))
    }

    @Throws(LwkException::class)
    override fun `waitForTx`(`txid`: Txid, `client`: ElectrumClient): WalletTx = callWithPointer {
        // The wallet's call counter stays raised for the whole native call, so a destroy during it
        // defers the free until the call returns.
        FfiConverterTypeWalletTx.lift(uniffiRustCallWithError(LwkExceptionErrorHandler, WolletWaitForTxCall(LwkExceptionErrorHandler, it, `txid`, `client`)))
    }
}
