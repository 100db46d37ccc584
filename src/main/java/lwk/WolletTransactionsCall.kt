/*
 * Wraps the native call that lists a Wollet's transactions as a function of a call-status struct.
 */
package lwk

import com.sun.jna.Pointer

internal class WolletTransactionsCall(
    val errorHandler: UniffiRustCallStatusErrorHandler,
    val pointer: Pointer,
) : (UniffiRustCallStatusStruct.ByReference) -> RustBufferStruct.ByValue {
    /**
     * The RustBuffer is returned as received, and only if the status check does not throw.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference) =
        UniffiLib.uniffi_lwk_fn_method_wollet_transactions(
            pointer,

            status,
        ).also { uniffiCheckCallStatus(errorHandler, status) }
}
