/*
 * Wraps a native BOLT11 invoice handle, shown as the text the native display function returns.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A BOLT11 lightning invoice.
 */
open class Bolt11Invoice(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_bolt11invoice, UniffiLib::uniffi_lwk_fn_free_bolt11invoice) {
    override fun toString(): String = callWithPointer {
        // The UTF-8 buffer is copied into a string and then released.
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_bolt11invoice_uniffi_trait_display(it, status)
        })
    }
}
