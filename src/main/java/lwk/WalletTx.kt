package lwk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

open class WalletTx : Disposable,  WalletTxInterface {
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference; every in-flight call adds 1, and the handle is
     * freed only when the count reaches 0. Example: one call in flight plus destroy() goes 2 -> 1,
     * and the finishing call takes it to 0 and cleans.
     */
    private val callCounter: AtomicLong = AtomicLong(1)
    private val lock = ReentrantLock()

    // Constructor for cloning/existing pointers
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The cleaner frees the handle if the object becomes unreachable without destroy() or
        // close() being called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    // Constructor for NoPointer object
    constructor(noPointer: NoPointer) {
        // With no handle, every method call fails at the non-null assertion in uniffiClonePointer,
        // and the destroyer frees nothing.
        this.pointer = null
            this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    companion object {
    }

    private fun <T> synchronized(block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight; otherwise the last finishing call frees
                // the handle.
                cleanable.clean()
            }
        }
    }

    override fun close() {
        // Holds the lock so concurrent close() calls are serialised; destroy() alone already runs
        // its body at most once.
        synchronized { this.destroy() }
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of zero means destroy() has run and no call was in flight, so the native
            // handle is already freed or about to be.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count, which
            // would break the zero check that decides when to free.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Each call passes a fresh clone of the handle, so the native method gets its own
            // reference; the counter keeps this object's own handle from being freed while the
            // clone is made.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // A call still running during destroy() ends up here holding the last reference,
                // so it does the free instead of destroy().
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        override fun destroy() {
            // A null handle has nothing native to free.
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.uniffi_lwk_fn_free_wallettx(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_lwk_fn_clone_wallettx(pointer!!, status)
        }
    }

    override fun `balance`(): Map<AssetId, Long> =
            callWithPointer {
    FfiConverterMapTypeAssetIdLong.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_balance(
        it,
        
        _status)
}
    )
    }
    
    override fun `fee`(): ULong =
            callWithPointer {
    FfiConverterULong.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_fee(
        it,
        
        _status)
}
    )
    }
    
    override fun `height`(): UInt? =
            callWithPointer {
    FfiConverterOptionalUInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_height(
        it,
        
        _status)
}
    )
    }
    
    override fun `inputs`(): List<WalletTxOut?> =
            callWithPointer {
    FfiConverterSequenceOptionalTypeWalletTxOut.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_inputs(
        it,
        
        _status)
}
    )
    }
    
    override fun `outputs`(): List<WalletTxOut?> =
            callWithPointer {
    FfiConverterSequenceOptionalTypeWalletTxOut.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_outputs(
        it,
        
        _status)
}
    )
    }
    
    override fun `timestamp`(): UInt? =
            callWithPointer {
    FfiConverterOptionalUInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_timestamp(
        it,
        
        _status)
}
    )
    }
    
    override fun `tx`(): Transaction =
            callWithPointer {
    FfiConverterTypeTransaction.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_tx(
        it,
        
        _status)
}
    )
    }
    
    override fun `txid`(): Txid =
            callWithPointer {
    FfiConverterTypeTxid.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_txid(
        it,
        
        _status)
}
    )
    }
    
    override fun `type`(): String =
            callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_type_(
        it,
        
        _status)
}
    )
    }
    
    /**
     * The explorer URL is converted to its native string form before the call; the result is
     * lifted back into a Kotlin string.
     */
    override fun `unblindedUrl`(`explorerUrl`: kotlin.String): String =
            callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_wallettx_unblinded_url(
        it,
        FfiConverterString.lower(`explorerUrl`),_status)
}
    )
    }
    

    

}
