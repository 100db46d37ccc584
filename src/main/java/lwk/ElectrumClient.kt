/*
 * Wraps a native Electrum connection that broadcasts transactions and scans wallets. The
 * constructor connects natively. Each method runs under callWithPointer, lowers its arguments as
 * pointer clones, and turns native failures into LwkException.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A client of an Electrum server.
 */
open class ElectrumClient(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_electrumclient, UniffiLib::uniffi_lwk_fn_free_electrumclient) {
    /**
     * Connects to url, given as host:port.
     */
    @Throws(LwkException::class)
    constructor(`url`: String, `tls`: Boolean, `validateDomain`: Boolean) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_electrumclient_new(FfiConverterString.lower(`url`), FfiConverterBoolean.lower(`tls`), FfiConverterBoolean.lower(`validateDomain`), status)
        }
    )

    /**
     * Broadcasts tx through the native client and wraps the returned id pointer as a Txid.
     */
    @Throws(LwkException::class)
    fun `broadcast`(`tx`: Transaction): Txid = callWithPointer {
        FfiConverterTypeTxid.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_electrumclient_broadcast(it, FfiConverterTypeTransaction.lower(`tx`), status)
        })
    }

    /**
     * What the server has for the wallet and it lacks, null if nothing.
     */
    @Throws(LwkException::class)
    fun `fullScan`(`wollet`: Wollet): Update? = callWithPointer {
        // A zero tag byte in the returned buffer lifts to null; otherwise the update's eight-byte
        // pointer follows.
        FfiConverterOptionalTypeUpdate.lift(uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_method_electrumclient_full_scan(it, FfiConverterTypeWollet.lower(`wollet`), status)
        })
    }
}
