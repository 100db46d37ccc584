package lwk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class TxOut: Disposable, AutoCloseable, TxOutInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withPointer: Pointer) {
        this.pointer = withPointer
        // The cleaner frees the native object if this wrapper becomes unreachable without
        // destroy() or close() having been called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(withPointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // With a null pointer the destroyer does nothing, and any method call fails when
        // uniffiClonePointer dereferences it with !!.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the reference owned by the object itself; destroy() drops it once, and each
    // call holds one more, so the native object is freed only when the count reaches zero.
    private val callCounter: AtomicLong = AtomicLong(1)

    private val lock = ReentrantLock()

    private fun <T> synchronized(block: () -> T): T {
        lock.withLock {
            return block()
        }
    }

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only if no call is in flight; otherwise the last finishing call frees the
                // pointer.
                cleanable.clean()
            }
        }
    }

    override fun close() {
        // Taking the lock serialises close() calls on this object; destroy() alone still relies on
        // its compare-and-set to act once.
        synchronized {
            this.destroy()
        }
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of zero means destroy() has already dropped the creation reference and the
            // last call has released the pointer, so it must not be used again.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Reaching Long.MAX_VALUE would make c + 1 wrap to a negative count, which would break
            // the zero check that guards the free, so the call is refused instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a fresh clone from the native side rather than the stored
            // pointer, and the count stays raised until the block returns.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // When destroy() ran during this call, this final decrement is the one that frees
                // the native object.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        override fun destroy() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.uniffi_lwk_fn_free_txout(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_lwk_fn_clone_txout(pointer!!, status)
        }
    }

    
    override fun `asset`(): String? =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_txout_asset(it,  _status)
}
        }.let {
            FfiConverterOptionalTypeAssetId.lift(it)
        }
    
    
    override fun `isFee`(): Boolean =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_txout_is_fee(it,  _status)
}
        }.let {
            FfiConverterBoolean.lift(it)
        }
    
    
    override fun `isPartiallyBlinded`(): Boolean =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_txout_is_partially_blinded(it,  _status)
}
        }.let {
            FfiConverterBoolean.lift(it)
        }
    
    
    override fun `scriptPubkey`(): Script =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_txout_script_pubkey(it,  _status)
}
        }.let {
            FfiConverterTypeScript.lift(it)
        }
    
    
    // A native failure is raised as LwkException instead of returning secrets.
    @Throws(LwkException::class) override fun `unblind`(`secretKey`: SecretKey): TxOutSecrets =
        callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_lwk_fn_method_txout_unblind(it, FfiConverterTypeSecretKey.lower(`secretKey`),  _status)
}
        }.let {
            FfiConverterTypeTxOutSecrets.lift(it)
        }
    
    
    override fun `unconfidentialAddress`(`network`: Network): Address? =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_txout_unconfidential_address(it, FfiConverterTypeNetwork.lower(`network`),  _status)
}
        }.let {
            FfiConverterOptionalTypeAddress.lift(it)
        }
    
    
    override fun `value`(): ULong? =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_txout_value(it,  _status)
}
        }.let {
            FfiConverterOptionalULong.lift(it)
        }
    

    
    companion object {
        
    /**
     * The arguments are converted to the native format before the call, and the returned handle is
     * wrapped in a new TxOut that owns it.
     */
    fun `fromExplicit`(`scriptPubkey`: Script, `assetId`: String, `satoshi`: ULong): TxOut {
            return FfiConverterTypeTxOut.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_constructor_txout_from_explicit(FfiConverterTypeScript.lower(`scriptPubkey`), FfiConverterString.lower(`assetId`), FfiConverterULong.lower(`satoshi`),  _status)
})
        }
    }
    

    
}
