package lwk

import com.sun.jna.Pointer

/**
 * The contract of an issued asset.
 */
open class Contract(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_contract, UniffiLib::uniffi_lwk_fn_free_contract)
