package lwk

import com.sun.jna.Pointer

/**
 * What an LNURL server answers for a payment: where and how much to ask.
 */
open class LnUrlPayResponse(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_lnurlpayresponse, UniffiLib::uniffi_lwk_fn_free_lnurlpayresponse)
