/*
 * Wraps the native call that clones a Wollet as a function of a call-status struct.
 */
package lwk

import com.sun.jna.Pointer

internal class WolletClonePointerCall(
    val errorHandler: UniffiRustCallStatusErrorHandler,
    val wollet: Wollet,
) : (UniffiRustCallStatusStruct.ByReference) -> Pointer {
    /**
     * A null wollet pointer fails at the !! before the native call; otherwise the status is
     * checked and the returned pointer is passed on.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference) =
        UniffiLib.uniffi_lwk_fn_clone_wollet(
            wollet.pointer!!,
            status,
        ).also { uniffiCheckCallStatus(errorHandler, status) }
}
