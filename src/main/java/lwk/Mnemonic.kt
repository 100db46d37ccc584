package lwk

import com.sun.jna.Pointer

/**
 * A mnemonic phrase.
 */
open class Mnemonic(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_mnemonic, UniffiLib::uniffi_lwk_fn_free_mnemonic)
