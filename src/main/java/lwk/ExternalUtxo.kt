package lwk

import com.sun.jna.Pointer

/**
 * An unspent output that does not belong to the wallet.
 */
open class ExternalUtxo(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_externalutxo, UniffiLib::uniffi_lwk_fn_free_externalutxo)
