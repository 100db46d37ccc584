package lwk

import com.sun.jna.Pointer

/**
 * What a scan found that the wallet lacks.
 */
open class Update(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_update, UniffiLib::uniffi_lwk_fn_free_update)
