/*
 * Holds a parsed wallet descriptor as a native handle. The String constructor parses the text
 * natively and throws LwkException on bad input. Each query forwards the pointer to a native
 * function and lifts the result back into Kotlin. Calls made through uniffiRustCallWithError map a
 * native error to LwkException, while calls made through plain uniffiRustCall declare no checked
 * error. toString uses the native display function, and other code, such as PosConfigTest,
 * compares against that text.
 */
package lwk

import com.sun.jna.Pointer

/**
 * The descriptor of a watch-only wallet.
 */
open class WolletDescriptor(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_wolletdescriptor, UniffiLib::uniffi_lwk_fn_free_wolletdescriptor), WolletDescriptorInterface {
    /**
     * Parses the descriptor text.
     */
    @Throws(LwkException::class)
    constructor(`descriptor`: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_wolletdescriptor_new(FfiConverterString.lower(`descriptor`), status)
        }
    )

    /**
     * Returns null when the native side yields no key for this script; the result is lifted
     * through the optional secret-key converter.
     */
    override fun `deriveBlindingKey`(`scriptPubkey`: Script): SecretKey? = callWithPointer {
        FfiConverterOptionalTypeSecretKey.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_wolletdescriptor_derive_blinding_key(it, FfiConverterTypeScript.lower(`scriptPubkey`), status)
        })
    }

    override fun `isAmp0`(): Boolean = callWithPointer {
        FfiConverterBoolean.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_wolletdescriptor_is_amp0(it, status)
        })
    }

    override fun `isMainnet`(): Boolean = callWithPointer {
        FfiConverterBoolean.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_wolletdescriptor_is_mainnet(it, status)
        })
    }

    @Throws(LwkException::class)
    override fun `scriptPubkey`(`extInt`: Chain, `index`: UInt): Script = callWithPointer {
        FfiConverterTypeScript.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wolletdescriptor_script_pubkey(it, FfiConverterTypeChain.lower(`extInt`), FfiConverterUInt.lower(`index`), status)
        })
    }

    @Throws(LwkException::class)
    override fun `urlEncodedDescriptor`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_wolletdescriptor_url_encoded_descriptor(it, status)
        })
    }

    override fun toString(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_wolletdescriptor_uniffi_trait_display(it, status)
        })
    }
}
