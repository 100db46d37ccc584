/*
 * Wraps the native paginated transaction listing on a Wollet pointer as a function of a
 * call-status struct.
 */
package lwk

import com.sun.jna.Pointer

internal class WolletTransactionsPaginatedCall(
    val errorHandler: UniffiRustCallStatusErrorHandler,
    val pointer: Pointer,
    val offset: kotlin.UInt,
    val limit: kotlin.UInt,
) : (UniffiRustCallStatusStruct.ByReference) -> RustBufferStruct.ByValue {
    /**
     * Offset and limit are each lowered through FfiConverterUInt, with offset passed first; the
     * buffer is returned only after the status check.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference) =
        UniffiLib.uniffi_lwk_fn_method_wollet_transactions_paginated(
            pointer,
            FfiConverterUInt.lower(offset),
            FfiConverterUInt.lower(limit),

            status,
        ).also { uniffiCheckCallStatus(errorHandler, status) }
}
