/*
 * Wraps a native BIP321 URI handle, shown as the text the native display function returns.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A BIP321 bitcoin payment URI with lightning parameters.
 */
open class Bip321(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_bip321, UniffiLib::uniffi_lwk_fn_free_bip321) {
    override fun toString(): String = callWithPointer {
        // The returned buffer is decoded as UTF-8 and then freed.
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_bip321_uniffi_trait_display(it, status)
        })
    }
}
