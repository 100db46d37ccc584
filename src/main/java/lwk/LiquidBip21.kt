/*
 * Wraps a native Liquid payment URI handle, shown as the text the native display function returns.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A liquidnetwork: payment URI.
 */
open class LiquidBip21(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_liquidbip21, UniffiLib::uniffi_lwk_fn_free_liquidbip21) {
    override fun toString(): String = callWithPointer {
        // Lifting decodes the returned UTF-8 buffer into a string and then frees it.
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_liquidbip21_uniffi_trait_display(it, status)
        })
    }
}
