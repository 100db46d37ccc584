/*
 * Wraps a native secret key.
 */
package lwk

import com.sun.jna.Pointer

/**
 * A secret key.
 */
open class SecretKey(pointer: Pointer) : UniffiObject(pointer, UniffiLib::uniffi_lwk_fn_clone_secretkey, UniffiLib::uniffi_lwk_fn_free_secretkey) {
    /**
     * fromBytes lowers the ByteArray into a buffer and lifts the returned pointer; a key that the
     * native side rejects surfaces as LwkException.
     */
    companion object {
        /**
         * Takes the key's 32 bytes.
         */
        @Throws(LwkException::class)
        fun `fromBytes`(`bytes`: ByteArray): SecretKey = FfiConverterTypeSecretKey.lift(
            uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
                UniffiLib.uniffi_lwk_fn_constructor_secretkey_from_bytes(FfiConverterByteArray.lower(`bytes`), status)
            }
        )
    }
}
