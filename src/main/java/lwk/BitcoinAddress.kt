/*
 * Wraps a native bitcoin address handle, shown as the text the native display function returns.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A bitcoin address.
 */
open class BitcoinAddress(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_bitcoinaddress, UniffiLib::uniffi_lwk_fn_free_bitcoinaddress) {
    override fun toString(): String = callWithPointer {
        // Lifting copies the returned bytes into a string, then frees the buffer.
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_bitcoinaddress_uniffi_trait_display(it, status)
        })
    }
}
