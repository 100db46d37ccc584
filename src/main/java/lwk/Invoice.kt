package lwk

import com.sun.jna.Pointer

import java.util.concurrent.locks.ReentrantLock

import kotlinx.atomicfu.atomic

open class Invoice: Disposable, InvoiceInterface {
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = atomic(false)
    /**
     * Starts at 1 for the object's own reference; each in-progress call adds 1. The pointer is
     * freed exactly when this reaches 0, e.g. 1 -> 2 during a call, destroy() drops it to 1, the
     * call's finally drops it to 0 and cleans.
     */
    private val callCounter = atomic(1L)

    private val lock = ReentrantLock()

    private fun <T> synchronized(block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    /** This constructor creates an object without a connected Rust object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object. */
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // Registering a destroyer for a null pointer is harmless: its destroy() skips the free
        // when the pointer is null.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(this.pointer))
    }

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(this.pointer))
    }

    /**
     * Parses a BOLT11 or BOLT12 invoice.
     */
    @Throws(LwkException::class)
    constructor(s: String) : this(
        uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
            UniffiLib.uniffi_lwk_fn_constructor_invoice_new(FfiConverterString.lower(s), status)
        }
    )

    override fun destroy() {
        // Only allow a single call to destroy()
        if (wasDestroyed.compareAndSet(false, true)) {
            // A call to destroy() has come in.  It's not safe to free the pointer
            // until all `callWithPointer` calls are finished, since they're relying on it.
            // So we only drop our own reference here; the pointer is freed once the
            // call counter reaches zero, either here or when the last in-progress call finishes.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Runs destroy() under the instance lock; destroy() itself is already idempotent through
     * wasDestroyed.
     */
    override fun close() {
        synchronized {
            destroy()
        }
    }

    /**
     * Runs block with a fresh clone of the handle while holding a call permit, so destroy() cannot
     * free the pointer mid-call. Throws IllegalStateException once the counter has hit zero.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        do {
            val c = callCounter.value
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping negative, which would break the
            // zero check.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
            // Take a call permit, retrying if the counter changed in the meantime
            if (callCounter.compareAndSet(c, c + 1L)) {
                break
            }
        } while (true)

        try {
            return block(uniffiClonePointer())
        } finally {
            // This decrement always matches the initial increment we performed above
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    
    private class UniffiPointerDestroyer(
        private val pointer: Pointer?
    ) : Disposable {
        override fun destroy() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.uniffi_lwk_fn_free_invoice(ptr, status
                    )
                }
            }
        }
    }
    
    /**
     * Calls uniffiClonePointer() on a NoPointer instance fail at the non-null assertion.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_lwk_fn_clone_invoice(pointer!!, status
            )
        }
    }

    /**
     * Raises LwkException when the Rust call reports an error.
     */
    @Throws(LwkException::class)override fun `amountSats`(): kotlin.ULong {
            return FfiConverterULong.lift(callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_lwk_fn_method_invoice_amount_sats(
        it,  _status)
}
            })
    }
    

    

    
    override fun `bolt11Invoice`(): Bolt11Invoice? {
            return FfiConverterOptionalTypeBolt11Invoice.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_invoice_bolt11_invoice(
        it,  _status)
}
            })
    }
    

    

    
    override fun `bolt12Invoice`(): kotlin.String? {
            return FfiConverterOptionalString.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_invoice_bolt12_invoice(
        it,  _status)
}
            })
    }
    

    

    
    override fun `isBolt11`(): kotlin.Boolean {
            return FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_invoice_is_bolt11(
        it,  _status)
}
            })
    }
    

    

    
    override fun `isBolt12`(): kotlin.Boolean {
            return FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_invoice_is_bolt12(
        it,  _status)
}
            })
    }
    

    

    
    /**
     * Uses the Rust Display output, so it throws like any other call once the object is destroyed.
     */
    override fun toString(): String {
            return FfiConverterString.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_invoice_uniffi_trait_display(
        it,  _status)
}
            })
    }
    

    companion object
    
}
