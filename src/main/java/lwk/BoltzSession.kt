package lwk

import com.sun.jna.Pointer

/**
 * A session with the swap server.
 */
open class BoltzSession(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_boltzsession, UniffiLib::uniffi_lwk_fn_free_boltzsession) {
    /**
     * Opens the session the builder describes.
     */
    @Throws(LwkException::class)
    constructor(`builder`: BoltzSessionBuilder) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_boltzsession_new(FfiConverterTypeBoltzSessionBuilder.lower(`builder`), status)
        }
    )

    /**
     * Receives lightning funds through a reverse swap that pays claimAddress.
     */
    @Throws(LwkException::class)
    fun `invoice`(`amount`: ULong, `description`: String?, `claimAddress`: Address): InvoiceResponse = callWithPointer {
        // amount crosses as the raw bits of a Long, so values above Long.MAX_VALUE still arrive
        // unsigned; a null description is the single tag byte 0.
        FfiConverterTypeInvoiceResponse.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_boltzsession_invoice(it, FfiConverterULong.lower(`amount`), FfiConverterOptionalString.lower(`description`), FfiConverterTypeAddress.lower(`claimAddress`), status)
        })
    }

    /**
     * Pays a lightning invoice through a submarine swap, refunded to refundAddress on failure.
     */
    @Throws(LwkException::class)
    fun `preparePay`(`lightningPayment`: LightningPayment, `refundAddress`: Address): PreparePayResponse = callWithPointer {
        // Both arguments are lowered as pointer clones; native failures come back as LwkException
        // through LwkExceptionErrorHandler.
        FfiConverterTypePreparePayResponse.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_boltzsession_prepare_pay(it, FfiConverterTypeLightningPayment.lower(`lightningPayment`), FfiConverterTypeAddress.lower(`refundAddress`), status)
        })
    }
}
