/*
 * Wraps a native blockchain client handle, which the companion factory builds from an Electrum
 * client.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A blockchain client for the swaps.
 */
open class AnyClient(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_anyclient, UniffiLib::uniffi_lwk_fn_free_anyclient) {
    /**
     * Lowering the Electrum client passes a fresh clone of its pointer rather than the caller's
     * own pointer.
     */
    companion object {
        /**
         * Uses the Electrum client.
         */
        fun `fromElectrum`(`client`: ElectrumClient): AnyClient = FfiConverterTypeAnyClient.lift(
            uniffiRustCall { status ->
                UniffiLib.uniffi_lwk_fn_constructor_anyclient_from_electrum(FfiConverterTypeElectrumClient.lower(`client`), status)
            }
        )
    }
}
