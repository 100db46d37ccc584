/*
 * Wraps the native call that lists a Wollet's transaction outputs as a function of a call-status
 * struct.
 */
package lwk

import com.sun.jna.Pointer

internal class WolletTxosCall(
    val errorHandler: UniffiRustCallStatusErrorHandler,
    val pointer: Pointer,
) : (UniffiRustCallStatusStruct.ByReference) -> RustBufferStruct.ByValue {
    /**
     * The status is checked after the call, and the RustBuffer is passed on only if that check
     * does not throw.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference) =
        UniffiLib.uniffi_lwk_fn_method_wollet_txos(
            pointer,

            status,
        ).also { uniffiCheckCallStatus(errorHandler, status) }
}
