/*
 * Wraps a native address handle whose text comes from the native display function.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A Liquid address, shown as its text.
 */
open class Address(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_address, UniffiLib::uniffi_lwk_fn_free_address) {
    override fun toString(): String = callWithPointer {
        // Lifting copies the UTF-8 bytes out and frees the native buffer.
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_address_uniffi_trait_display(it, status)
        })
    }
}
