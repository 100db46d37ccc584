package lwk

import com.sun.jna.Pointer

/**
 * A transaction output's place: its transaction id and index.
 */
open class OutPoint(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_outpoint, UniffiLib::uniffi_lwk_fn_free_outpoint) {
    /**
     * The text is the native Display form, one boundary call per toString().
     */
    override fun toString(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_outpoint_uniffi_trait_display(it, status)
        })
    }
}
