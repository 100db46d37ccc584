package lwk

import com.sun.jna.Pointer

/**
 * An input of a partially signed transaction.
 */
open class PsetInput(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_psetinput, UniffiLib::uniffi_lwk_fn_free_psetinput)
