/*
 * Bridges calls from the native library into a Kotlin ForeignStore implementation. Each method
 * object receives a handle and raw buffers, looks up the Kotlin object by that handle, lifts the
 * arguments into Kotlin values, runs the call and reports the outcome through the shared
 * call-status struct. The objects are bundled into a vtable that register hands to the library, so
 * register must run before the native side can call back. Handles live in the handleMap shared
 * with FfiConverterTypeForeignStore, and uniffiFree drops an entry when the native side releases
 * it.
 */
package lwk

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal object uniffiCallbackInterfaceForeignStore {

    @Suppress("UNUSED_PARAMETER")
    internal object `get` : UniffiCallbackInterfaceForeignStoreMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `key`: RustBufferStruct.ByValue,
            `uniffiOutReturn`: RustBufferStruct,
            uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
        ) {
            // Resolves the handle to the Kotlin store object registered in the shared map.
            val uniffiObj = FfiConverterTypeForeignStore.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`get`(FfiConverterString.lift(`key`), )
            }
            // A null result is lowered as an absent optional and written into the out buffer
            // supplied by the native caller.
            val writeReturn = { value: kotlin.ByteArray? ->
                uniffiOutReturn.setValue(
                    FfiConverterOptionalByteArray.lower(value)
                )
            }
            // An LwkException thrown by the store is lowered through FfiConverterTypeLwkError, so
            // the native side receives a typed error.
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: LwkException -> FfiConverterTypeLwkError.lower(e) },
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal object `put` : UniffiCallbackInterfaceForeignStoreMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `key`: RustBufferStruct.ByValue,
            `value`: RustBufferStruct.ByValue,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
        ) {
            val uniffiObj = FfiConverterTypeForeignStore.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`put`(FfiConverterString.lift(`key`), FfiConverterByteArray.lift(`value`), )
            }
            // put returns Unit, so there is no value to write back.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: LwkException -> FfiConverterTypeLwkError.lower(e) },
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal object `remove` : UniffiCallbackInterfaceForeignStoreMethod2 {
        override fun callback(
            `uniffiHandle`: Long,
            `key`: RustBufferStruct.ByValue,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
        ) {
            val uniffiObj = FfiConverterTypeForeignStore.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`remove`(FfiConverterString.lift(`key`), )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: LwkException -> FfiConverterTypeLwkError.lower(e) },
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) { FfiConverterTypeForeignStore.handleMap.remove(handle)
        }
    }

    /**
     * The arguments are positional, so their order must match the struct's constructor parameters.
     */
    internal val vtable = UniffiVTableCallbackInterfaceForeignStoreStruct(
        `get`,
        `put`,
        `remove`,
        uniffiFree,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_lwk_fn_init_callback_vtable_foreignstore(vtable)
    }
}
