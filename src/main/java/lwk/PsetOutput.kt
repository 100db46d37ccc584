package lwk

import com.sun.jna.Pointer

/**
 * An output of a partially signed transaction.
 */
open class PsetOutput(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_psetoutput, UniffiLib::uniffi_lwk_fn_free_psetoutput)
