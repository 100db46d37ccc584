package lwk

import com.sun.jna.Pointer

/**
 * A test environment of the native core.
 */
open class LwkTestEnv(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_lwktestenv, UniffiLib::uniffi_lwk_fn_free_lwktestenv)
