package lwk

import com.sun.jna.Pointer

/**
 * Hands the app's ForeignStore to the native side.
 */
open class ForeignStoreLink(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_foreignstorelink, UniffiLib::uniffi_lwk_fn_free_foreignstorelink) {
    /**
     * Links the store.
     */
    constructor(`store`: ForeignStore) : this(
        uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_constructor_foreignstorelink_new(FfiConverterTypeForeignStore.lower(`store`), status)
        }
    )
}
