/*
 * Wraps a native payment-preparation handle so Kotlin code can query and advance it through the
 * generated native bindings. Every method goes through callWithPointer, which raises a shared call
 * counter so the handle stays alive during the call. It then passes a cloned pointer to the native
 * function, lets LwkExceptionErrorHandler turn error statuses into LwkException, and lifts the raw
 * result with an FfiConverter. The counter starts at 1 for the owner. destroy drops that share
 * once, and whichever decrement reaches zero first frees the handle through the registered
 * cleaner.
 */
package lwk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class PreparePayResponse: Disposable, AutoCloseable, PreparePayResponseInterface {
    /**
     * Null only for the NoPointer instance; uniffiClonePointer applies !! to it, so any method
     * call on that instance throws NullPointerException.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Flag of 0 or 1, changed only by compare-and-set so that destroy gives up the owner's share
     * at most once.
     */
    @Volatile private var wasDestroyed: Int = 0
    /**
     * One share for the owner plus one per call in flight. With one call running the value is 2;
     * destroy makes it 1, and the handle is freed when that call ends and the value reaches 0.
     */
    @Volatile private var callCounter: Long = 1

    private val lock = ReentrantLock()
    private val wasDestroyedUpdater = AtomicIntegerFieldUpdater.newUpdater(PreparePayResponse::class.java, "wasDestroyed")
    private val callCounterUpdater = AtomicLongFieldUpdater.newUpdater(PreparePayResponse::class.java, "callCounter")

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The destroyer captures only the pointer, so the cleaner can still act once this object
        // becomes unreachable without destroy being called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object.
     * @param noPointer Placeholder value so we can have an overload separate from the default constructor
     *        for this class.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    /**
     * Serializes close calls on the lock; destroy itself relies only on the atomic updaters.
     */
    private fun<T> synchronized(lambda: () -> T) =
        lock.withLock(lambda)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyedUpdater.compareAndSet(this, 0, 1)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounterUpdater.decrementAndGet(this) == 0L) {
                // Reached only when no call is in flight; otherwise the last finishing
                // callWithPointer frees the handle.
                cleanable.clean()
            }
        }
    }

    override fun close() {
        synchronized { destroy() }
    }

    /**
     * Retries compare-and-set until it raises the counter from a value it has just validated, so a
     * concurrent destroy cannot free the handle while block runs.
     */
    internal inline fun<R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounterUpdater.get(this)
            // Zero means the owner's share is gone and no calls remain, so the handle may already
            // be freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuses to increment past the largest Long value, which would wrap the counter to a
            // negative number.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounterUpdater.compareAndSet(this, c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives the result of the native clone call, not the stored pointer.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounterUpdater.decrementAndGet(this) == 0L) {
                // Runs the cleaner when destroy happened while this call was running and this call
                // held the last share.
                cleanable.clean()
            }
        }
    }

    // Static nested class, so the cleanup action holds no reference to `this`.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        override fun destroy() {
            // A null pointer means the NoPointer instance, so there is nothing to free.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.uniffi_lwk_fn_free_preparepayresponse(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.uniffi_lwk_fn_clone_preparepayresponse(pointer!!, status)
        }
    }

    
    @Throws(LwkException::class, )
    override fun `advance`(): PaymentState {
            // The native result is lifted into PaymentState; a native error surfaces as
            // LwkException, and lifting is skipped because the exception propagates.
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_advance(
        it, status)
}
    }.let {
        FfiConverterTypePaymentState.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `boltzFee`(): kotlin.ULong? {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_boltz_fee(
        it, status)
}
    }.let {
        // The optional converter lifts the native value to null when no fee value is present.
        FfiConverterOptionalULong.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `completePay`(): kotlin.Boolean {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_complete_pay(
        it, status)
}
    }.let {
        // Returns whatever Boolean the native complete_pay call reports.
        FfiConverterBoolean.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `fee`(): kotlin.ULong? {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_fee(
        it, status)
}
    }.let {
        FfiConverterOptionalULong.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `lockupAddress`(): kotlin.String {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_lockup_address(
        it, status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `lockupTxid`(): kotlin.String? {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_lockup_txid(
        it, status)
}
    }.let {
        // Null when no lockup transaction id is known.
        FfiConverterOptionalString.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `refundTxid`(): kotlin.String? {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_refund_txid(
        it, status)
}
    }.let {
        FfiConverterOptionalString.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `serialize`(): kotlin.String {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_serialize(
        it, status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `setLockupTxid`(`txid`: kotlin.String)
        = 
    callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_set_lockup_txid(
        it,
        FfiConverterString.lower(`txid`),status)
}
    }
    
    @Throws(LwkException::class, )
    override fun `swapId`(): kotlin.String {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_swap_id(
        it, status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `uri`(): kotlin.String {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_uri(
        it, status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `uriAddress`(): Address {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_uri_address(
        it, status)
}
    }.let {
        // Lifts the native result into an Address wrapper object.
        FfiConverterTypeAddress.lift(it)
    }
    }
    
    @Throws(LwkException::class, )
    override fun `uriAmount`(): kotlin.ULong {
            return callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { status ->
    UniffiLib.uniffi_lwk_fn_method_preparepayresponse_uri_amount(
        it, status)
}
    }.let {
        // Unlike fee and boltzFee, this amount is not optional and is lifted as a plain ULong.
        FfiConverterULong.lift(it)
    }
    }

    companion object
}
