package lwk

import com.sun.jna.Pointer

/**
 * A web hook for swap status updates.
 */
open class WebHook(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_webhook, UniffiLib::uniffi_lwk_fn_free_webhook)
