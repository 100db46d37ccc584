package lwk

import com.sun.jna.Pointer

/**
 * The signatures of a partially signed transaction input.
 */
open class PsetSignatures(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_psetsignatures, UniffiLib::uniffi_lwk_fn_free_psetsignatures)
