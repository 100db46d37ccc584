package lwk

import com.sun.jna.Pointer

/**
 * A recipient of a payment.
 */
open class Recipient(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_recipient, UniffiLib::uniffi_lwk_fn_free_recipient)
