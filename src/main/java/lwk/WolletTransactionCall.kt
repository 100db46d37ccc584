/*
 * Wraps the native single-transaction lookup on a Wollet pointer as a function of a call-status
 * struct.
 */
package lwk

import com.sun.jna.Pointer

internal class WolletTransactionCall(
    val errorHandler: UniffiRustCallStatusErrorHandler,
    val pointer: Pointer,
    val txid: Txid,
) : (UniffiRustCallStatusStruct.ByReference) -> Pointer {
    /**
     * The txid is lowered before the call, and the returned pointer is handed back only after the
     * status check passes.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference) =
        UniffiLib.uniffi_lwk_fn_method_wollet_transaction(
            pointer,
            FfiConverterTypeTxid.lower(txid),

            status,
        ).also { uniffiCheckCallStatus(errorHandler, status) }
}
