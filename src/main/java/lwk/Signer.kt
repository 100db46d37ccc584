package lwk

import com.sun.jna.Pointer

/**
 * A software signer.
 */
open class Signer(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_signer, UniffiLib::uniffi_lwk_fn_free_signer)
