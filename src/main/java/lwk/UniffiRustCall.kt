package lwk

import com.sun.jna.Pointer

/**
 * Calls into the native side with a fresh status and throws what the status reports.
 */
internal inline fun <U> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler,
    callback: (UniffiRustCallStatusStruct.ByReference) -> U,
): U {
    val status = UniffiRustCallStatusStruct.ByReference()
    // The result is kept only until the status check; if that throws, it is discarded.
    val ret = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return ret
}

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatusStruct.ByReference) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

internal fun uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler,
    status: UniffiRustCallStatusStruct.ByReference,
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler takes over error_buf from here; the null handler frees it.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A message is carried in error_buf when the native side had one.
        if (status.error_buf.len > 0) {
            throw RuntimeException(FfiConverterString.lift(status.error_buf))
        } else {
            throw RuntimeException("Rust panic")
        }
    } else {
        // Any code other than 0, 1 or 2.
        throw RuntimeException("Unknown rust call status: ${status.code}")
    }
}

/**
 * Runs a callback method for the native side, reporting any exception as unexpected.
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatusStruct,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        callStatus.code = UniffiRustCallStatusStruct.UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}

/**
 * Like uniffiTraitInterfaceCall, but an exception of the declared type E is reported as an
 * error, serialized by lowerError.
 */
internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatusStruct,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBufferStruct.ByValue,
) {
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        // E is reified so this type check works at run time; any other exception is reported as
        // unexpected.
        if (e is E) {
            callStatus.code = UniffiRustCallStatusStruct.UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            callStatus.code = UniffiRustCallStatusStruct.UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(e.toString())
        }
    }
}

/**
 * Treats the Long as a native address.
 */
internal fun Long.toPointer() = Pointer(this)

internal fun Pointer.toLong(): Long = Pointer.nativeValue(this)
