/*
 * Wraps a native currency code handle. The secondary constructor parses the text natively and
 * throws LwkException through the error handler on failure. toString returns the native display
 * text.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A three-letter currency code.
 */
open class CurrencyCode(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_currencycode, UniffiLib::uniffi_lwk_fn_free_currencycode) {
    /**
     * Parses the code.
     */
    @Throws(LwkException::class)
    constructor(`code`: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_currencycode_new(FfiConverterString.lower(`code`), status)
        }
    )

    override fun toString(): String = callWithPointer {
        // The display buffer is copied into a string and then freed.
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_currencycode_uniffi_trait_display(it, status)
        })
    }
}
