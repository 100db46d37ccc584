/*
 * Wraps a native script. Its string constructor parses hex on the native side and throws
 * LwkException on failure.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A script, shown as hex.
 */
open class Script(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_script, UniffiLib::uniffi_lwk_fn_free_script) {
    /**
     * Parses the script from hex.
     */
    @Throws(LwkException::class)
    constructor(`hex`: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_script_new(FfiConverterString.lower(`hex`), status)
        }
    )

    /**
     * The text comes from the native display function and is lifted with FfiConverterString.
     */
    override fun toString(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_script_uniffi_trait_display(it, status)
        })
    }
}
