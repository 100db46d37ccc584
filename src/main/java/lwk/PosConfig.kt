/*
 * Wraps a native point-of-sale configuration built from a wallet descriptor, a currency code and
 * two optional display flags. The constructor lowers both objects and the nullable flags, and each
 * getter lifts one value back through the matching converter. Of all the calls here, only encode
 * declares LwkException.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A point-of-sale configuration.
 */
open class PosConfig(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_posconfig, UniffiLib::uniffi_lwk_fn_free_posconfig), PosConfigInterface {
    /**
     * Configures a point of sale for the descriptor's wallet, in the currency.
     */
    constructor(`descriptor`: WolletDescriptor, `currency`: CurrencyCode, `showGear`: Boolean? = null, `showDescription`: Boolean? = null) : this(
        uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_constructor_posconfig_new(FfiConverterTypeWolletDescriptor.lower(`descriptor`), FfiConverterTypeCurrencyCode.lower(`currency`), FfiConverterOptionalBoolean.lower(`showGear`), FfiConverterOptionalBoolean.lower(`showDescription`), status)
        }
    )

    /**
     * The currency crosses as a pointer to a native object, not as a buffer, so the result is a
     * CurrencyCode wrapper.
     */
    override fun `currency`(): CurrencyCode = callWithPointer {
        FfiConverterTypeCurrencyCode.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_posconfig_currency(it, status)
        })
    }

    override fun `descriptor`(): WolletDescriptor = callWithPointer {
        FfiConverterTypeWolletDescriptor.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_posconfig_descriptor(it, status)
        })
    }

    /**
     * Produces the configuration as a String. It is the one call here that goes through
     * LwkExceptionErrorHandler.
     */
    @Throws(LwkException::class)
    override fun `encode`(): String = callWithPointer {
        FfiConverterString.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_posconfig_encode(it, status)
        })
    }

    /**
     * The flag comes back as a buffer, which FfiConverterOptionalBoolean lifts into a nullable
     * Boolean.
     */
    override fun `showDescription`(): Boolean? = callWithPointer {
        FfiConverterOptionalBoolean.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_posconfig_show_description(it, status)
        })
    }

    override fun `showGear`(): Boolean? = callWithPointer {
        FfiConverterOptionalBoolean.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_method_posconfig_show_gear(it, status)
        })
    }
}
