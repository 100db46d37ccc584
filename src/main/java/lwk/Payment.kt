/*
 * Wraps a native object made by parsing payment text, and asks that object which form the text
 * took. The string constructor lowers the text into a buffer and keeps the pointer that the native
 * parse returns; a failed parse throws LwkException. Every accessor runs inside callWithPointer,
 * which hands this object's pointer to the native call as it, then lifts the returned value. The
 * plain getters use uniffiRustCall. fetchLnurlInvoice, resolveBip353 and resolveLnurlInfo go
 * through LwkExceptionErrorHandler instead, so they may throw.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A payment text of any supported kind.
 */
open class Payment(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_payment, UniffiLib::uniffi_lwk_fn_free_payment), PaymentInterface {
    /**
     * Parses the payment text.
     */
    @Throws(LwkException::class)
    constructor(`s`: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_payment_new(FfiConverterString.lower(`s`), status)
        }
    )

    /**
     * Optional results cross as a buffer even when the value is a native object, and
     * FfiConverterOptionalTypeBip21 turns that buffer into a Bip21 or null. The other nullable
     * getters work the same way with their own converters.
     */
    override fun `bip21`(): Bip21? = callWithPointer {
        FfiConverterOptionalTypeBip21.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_bip21(it, status)
        })
    }

    override fun `bip321`(): Bip321? = callWithPointer {
        FfiConverterOptionalTypeBip321.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_bip321(it, status)
        })
    }

    override fun `bip353`(): String? = callWithPointer {
        FfiConverterOptionalString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_bip353(it, status)
        })
    }

    override fun `bitcoinAddress`(): BitcoinAddress? = callWithPointer {
        FfiConverterOptionalTypeBitcoinAddress.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_bitcoin_address(it, status)
        })
    }

    /**
     * The info argument has the type that resolveLnurlInfo returns, so the two chain: first
     * resolve the info, then fetch an invoice for an amount. amountSats, a ULong, crosses as a
     * Long, and the result is a Payment lifted from the pointer the native call returns.
     */
    @Throws(LwkException::class)
    override fun `fetchLnurlInvoice`(`info`: LnUrlPayResponse, `amountSats`: ULong): Payment = callWithPointer {
        FfiConverterTypePayment.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_fetch_lnurl_invoice(it, FfiConverterTypeLnUrlPayResponse.lower(`info`), FfiConverterULong.lower(`amountSats`), status)
        })
    }

    /**
     * Unlike the object-typed getters, the kind is not nullable; it comes back in a buffer that
     * FfiConverterTypePaymentKind decodes.
     */
    override fun `kind`(): PaymentKind = callWithPointer {
        FfiConverterTypePaymentKind.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_kind(it, status)
        })
    }

    override fun `lightningInvoice`(): Bolt11Invoice? = callWithPointer {
        FfiConverterOptionalTypeBolt11Invoice.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_lightning_invoice(it, status)
        })
    }

    override fun `lightningOffer`(): String? = callWithPointer {
        FfiConverterOptionalString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_lightning_offer(it, status)
        })
    }

    override fun `lightningPayment`(): LightningPayment? = callWithPointer {
        FfiConverterOptionalTypeLightningPayment.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_lightning_payment(it, status)
        })
    }

    override fun `liquidAddress`(): Address? = callWithPointer {
        FfiConverterOptionalTypeAddress.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_liquid_address(it, status)
        })
    }

    override fun `liquidBip21`(): LiquidBip21? = callWithPointer {
        FfiConverterOptionalTypeLiquidBip21.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_liquid_bip21(it, status)
        })
    }

    override fun `lnurl`(): String? = callWithPointer {
        FfiConverterOptionalString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_lnurl(it, status)
        })
    }

    /**
     * Returns a Payment lifted from the pointer the native call returns, which is a wrapper
     * separate from this one; a native error throws LwkException instead.
     */
    @Throws(LwkException::class)
    override fun `resolveBip353`(): Payment = callWithPointer {
        FfiConverterTypePayment.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_resolve_bip353(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `resolveLnurlInfo`(): LnUrlPayResponse = callWithPointer {
        FfiConverterTypeLnUrlPayResponse.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_payment_resolve_lnurl_info(it, status)
        })
    }
}
