package lwk

import com.sun.jna.Pointer

/**
 * What a partially signed transaction does to the wallet.
 */
open class PsetDetails(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_psetdetails, UniffiLib::uniffi_lwk_fn_free_psetdetails)
