/*
 * Wraps the native call that unblinds outputs with a supplied secret key as a function of a
 * call-status struct.
 */
package lwk

import com.sun.jna.Pointer

internal class WolletUnblindUtxosWithCall(
    val errorHandler: UniffiRustCallStatusErrorHandler,
    val pointer: Pointer,
    val blindingPrivkey: SecretKey,
) : (UniffiRustCallStatusStruct.ByReference) -> RustBufferStruct.ByValue {
    /**
     * The key is lowered through FfiConverterTypeSecretKey, and the resulting buffer is returned
     * only after the status check passes.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference) =
        UniffiLib.uniffi_lwk_fn_method_wollet_unblind_utxos_with(
            pointer,
            FfiConverterTypeSecretKey.lower(blindingPrivkey),

            status,
        ).also { uniffiCheckCallStatus(errorHandler, status) }
}
