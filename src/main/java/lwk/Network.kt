/*
 * Wraps a native network object. Each companion factory calls a native constructor that takes
 * nothing but the call status, then lifts the returned pointer through FfiConverterTypeNetwork
 * into a Network.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A Liquid network.
 */
open class Network(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_network, UniffiLib::uniffi_lwk_fn_free_network) {
    companion object {
        /**
         * The Liquid main network.
         */
        fun `mainnet`(): Network = FfiConverterTypeNetwork.lift(
            uniffiRustCall { status ->
                UniffiLib.uniffi_lwk_fn_constructor_network_mainnet(status)
            }
        )

        /**
         * The Liquid test network.
         */
        fun `testnet`(): Network = FfiConverterTypeNetwork.lift(
            uniffiRustCall { status ->
                UniffiLib.uniffi_lwk_fn_constructor_network_testnet(status)
            }
        )
    }
}
