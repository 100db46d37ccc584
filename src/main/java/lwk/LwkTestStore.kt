package lwk

import com.sun.jna.Pointer

/**
 * A store of the native core's tests.
 */
open class LwkTestStore(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_lwkteststore, UniffiLib::uniffi_lwk_fn_free_lwkteststore)
