/*
 * Wraps a native BIP21 URI handle whose text comes from the native display function.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A BIP21 bitcoin payment URI.
 */
open class Bip21(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_bip21, UniffiLib::uniffi_lwk_fn_free_bip21) {
    override fun toString(): String = callWithPointer {
        // Lifting copies the UTF-8 text out and frees the returned buffer.
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_bip21_uniffi_trait_display(it, status)
        })
    }
}
