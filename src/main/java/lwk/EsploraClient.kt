package lwk

import com.sun.jna.Pointer

/**
 * A client of an Esplora server.
 */
open class EsploraClient(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_esploraclient, UniffiLib::uniffi_lwk_fn_free_esploraclient)
