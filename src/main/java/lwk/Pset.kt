/*
 * Wraps a native partially signed transaction. Its string constructor parses base64 text on the
 * native side and throws LwkException when that fails.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A partially signed transaction.
 */
open class Pset(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_pset, UniffiLib::uniffi_lwk_fn_free_pset) {
    /**
     * Parses the base64 text.
     */
    @Throws(LwkException::class)
    constructor(`base64`: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_pset_new(FfiConverterString.lower(`base64`), status)
        }
    )

    /**
     * Lifts the native display text, so printing the object yields the native side's rendering.
     */
    override fun toString(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_pset_uniffi_trait_display(it, status)
        })
    }
}
