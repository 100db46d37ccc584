package lwk

import com.sun.jna.Pointer

/**
 * An asset issuance of a transaction input.
 */
open class Issuance(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_issuance, UniffiLib::uniffi_lwk_fn_free_issuance)
