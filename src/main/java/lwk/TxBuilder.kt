package lwk

import com.sun.jna.Pointer

/**
 * A transaction builder.
 */
open class TxBuilder(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_txbuilder, UniffiLib::uniffi_lwk_fn_free_txbuilder)
