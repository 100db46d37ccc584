/*
 * Routes log calls from the native library to a Kotlin Logging implementation found by handle,
 * lifting the level and message into Kotlin values. The log method and the free callback form a
 * vtable that register passes to the library, and uniffiFree removes the handle from the map
 * shared with FfiConverterTypeLogging.
 */
package lwk

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal object uniffiCallbackInterfaceLogging {

    @Suppress("UNUSED_PARAMETER")
    internal object `log` : UniffiCallbackInterfaceLoggingMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `level`: RustBufferStruct.ByValue,
            `message`: RustBufferStruct.ByValue,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
        ) {
            val uniffiObj = FfiConverterTypeLogging.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`log`(FfiConverterTypeLogLevel.lift(`level`), FfiConverterString.lift(`message`), )
            }
            // Logging returns nothing, so nothing is written back.
            val writeReturn = { _: Unit -> Unit }
            // Any exception is reported to Rust as an unexpected error.
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) { FfiConverterTypeLogging.handleMap.remove(handle)
        }
    }

    internal val vtable = UniffiVTableCallbackInterfaceLoggingStruct(
        `log`,
        uniffiFree,
    )

    /**
     * Must run before the native side can call into log.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_lwk_fn_init_callback_vtable_logging(vtable)
    }
}
