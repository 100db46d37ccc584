package lwk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A response to a invoice request in the reverse submarine swap
 */
public interface InvoiceResponseInterface {
    
    /**
     * Advance the state of the swap until it is completed or error
     * 
     * For more granular control, use [`InvoiceResponse::advance`] and perform necessary steps for each state.
     */
    @Throws(LwkException::class)
    fun `completePay`(): kotlin.Boolean
    
    /**
     * Advance the state of the swap
     * 
     * This method try to compute the next status until a status that requires user action is reached, like a tx broadcast.
     */
    @Throws(LwkException::class)
    fun `advance`(): PaymentState
    
    /**
     * Get the swap bolt11 invoice
     */
    @Throws(LwkException::class)
    fun `bolt11Invoice`(): Bolt11Invoice
    
    /**
     * The total boltz fee in satoshi
     */
    @Throws(LwkException::class)
    fun `boltzFee`(): kotlin.ULong?
    
    /**
     * The txid of the claim transaction, None if it is not yet known
     */
    @Throws(LwkException::class)
    fun `claimTxid`(): kotlin.String?
    
    /**
     * The total fee in satoshi
     */
    @Throws(LwkException::class)
    fun `fee`(): kotlin.ULong?
    
    /**
     * The txid of the lockup transaction, None if it is not yet known
     */
    @Throws(LwkException::class)
    fun `lockupTxid`(): kotlin.String?
    
    /**
     * Return a serialized version of the response
     */
    @Throws(LwkException::class)
    fun `serialize`(): kotlin.String
    
    /**
     * The swap identifier to have more details about the swap.
     */
    @Throws(LwkException::class)
    fun `swapId`(): kotlin.String
    
}

/**
 * A response to a invoice request in the reverse submarine swap
 */
open class InvoiceResponse: Disposable, AutoCloseable, InvoiceResponseInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The destroyer holds only the pointer, never this object, so registering it does not keep
        // the object reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(noPointer: NoPointer) {
        // With no pointer the destroyer has nothing to free, and uniffiClonePointer throws
        // NullPointerException through pointer!!, so every method call fails.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the reference held by the object itself, and each running call adds one. The
    // native pointer is freed only when the count reaches 0. For example, the count is 1 at
    // creation and 2 during a call. If destroy runs mid-call it drops to 1, and when that call
    // returns it reaches 0 and the pointer is freed.
    private val callCounter: AtomicLong = AtomicLong(1)

    private val lock = ReentrantLock()

    private fun <T> synchronized(block: () -> T): T {
        lock.withLock {
            return block()
        }
    }

    // A repeated call does nothing. If calls are still running, the last of them frees the pointer
    // instead of this method.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    override fun close() {
        // Takes the lock around destroy. Destroy on its own already ignores repeat calls through
        // compareAndSet.
        synchronized {
            this.destroy()
        }
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Zero means destroy ran with no call active, so the pointer is already freed and must
            // not be used.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing here keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives the result of uniffiClonePointer, not the stored pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        override fun destroy() {
            // A null pointer skips the native free.
            pointer?.let {
                uniffiRustCall() { status ->
                    UniffiLib.`uniffi_lwk_fn_free_invoiceresponse`(it, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.`uniffi_lwk_fn_clone_invoiceresponse`(pointer!!, status)
        }
    }

    
    @Throws(LwkException::class)
    override fun `completePay`(): kotlin.Boolean {
        return FfiConverterBoolean.lift(
            callWithPointer {
    // A failure status is turned into LwkException by LwkExceptionErrorHandler. Lifting the result
    // happens after callWithPointer has released its count.
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_complete_pay`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `advance`(): PaymentState {
        return FfiConverterTypePaymentState.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_advance`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `bolt11Invoice`(): Bolt11Invoice {
        return FfiConverterTypeBolt11Invoice.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_bolt11_invoice`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `boltzFee`(): kotlin.ULong? {
        // Lifts to null when the native side returns no value.
        return FfiConverterOptionalULong.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_boltz_fee`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `claimTxid`(): kotlin.String? {
        // Null while the claim transaction is not yet known.
        return FfiConverterOptionalString.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_claim_txid`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `fee`(): kotlin.ULong? {
        return FfiConverterOptionalULong.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_fee`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `lockupTxid`(): kotlin.String? {
        return FfiConverterOptionalString.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_lockup_txid`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `serialize`(): kotlin.String {
        return FfiConverterString.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_serialize`(
        it,  _status
    )
}
    }
    )
    }
    
    @Throws(LwkException::class)
    override fun `swapId`(): kotlin.String {
        return FfiConverterString.lift(
            callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.`uniffi_lwk_fn_method_invoiceresponse_swap_id`(
        it,  _status
    )
}
    }
    )
    }
    

    companion object
    
}
