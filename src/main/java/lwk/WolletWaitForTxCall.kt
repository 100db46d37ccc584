/*
 * Wraps the native wait-for-transaction call on a Wollet pointer as a function of a call-status
 * struct.
 */
package lwk

import com.sun.jna.Pointer

internal class WolletWaitForTxCall(
    val errorHandler: UniffiRustCallStatusErrorHandler,
    val pointer: Pointer,
    val txid: Txid,
    val client: ElectrumClient,
) : (UniffiRustCallStatusStruct.ByReference) -> Pointer {
    /**
     * The txid and the client are each lowered before the call, and the returned pointer is handed
     * back only after the status check passes.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference) =
        UniffiLib.uniffi_lwk_fn_method_wollet_wait_for_tx(
            pointer,
            FfiConverterTypeTxid.lower(txid),
            FfiConverterTypeElectrumClient.lower(client),

            status,
        ).also { uniffiCheckCallStatus(errorHandler, status) }
}
