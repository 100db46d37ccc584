/*
 * Wraps a native address result handle and reads its address and index through two native calls,
 * each made under callWithPointer.
 */
package lwk

import com.sun.jna.Pointer

/**
 * An address of the wallet with its derivation index.
 */
open class AddressResult(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_addressresult, UniffiLib::uniffi_lwk_fn_free_addressresult) {
    fun `address`(): Address = callWithPointer {
        // The returned pointer is wrapped as a new Address object.
        FfiConverterTypeAddress.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_addressresult_address(it, status)
        })
    }

    fun `index`(): UInt = callWithPointer {
        // The native Int is reinterpreted as UInt, keeping all 32 bits.
        FfiConverterUInt.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_addressresult_index(it, status)
        })
    }
}
