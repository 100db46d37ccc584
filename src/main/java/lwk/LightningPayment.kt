package lwk

import com.sun.jna.Pointer

/**
 * A lightning payment: an invoice, an offer or an LNURL.
 */
open class LightningPayment(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_lightningpayment, UniffiLib::uniffi_lwk_fn_free_lightningpayment) {
    /**
     * The display text comes from the native side; lift copies the bytes out and frees the buffer.
     */
    override fun toString(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_lightningpayment_uniffi_trait_display(it, status)
        })
    }
}
