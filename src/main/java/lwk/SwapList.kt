package lwk

import com.sun.jna.Pointer

/**
 * A list of swaps.
 */
open class SwapList(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_swaplist, UniffiLib::uniffi_lwk_fn_free_swaplist)
