/*
 * Wraps a native transaction-input handle so Kotlin code can read its outpoint and sequence. Each
 * constructor registers the instance with a cleaner whose destroyer frees the pointer. A call
 * counter starts at 1 for the object's own reference. callWithPointer adds one for the length of
 * each native call, and destroy drops the initial one. The native free runs once, from whichever
 * release brings the count to zero.
 */
package lwk

import com.sun.jna.Pointer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.atomicfu.atomic

open class TxIn : Disposable, AutoCloseable, TxInInterface {

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    constructor(noPointer: NoPointer) {
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = atomic(false)
    private val callCounter = atomic(1L)

    private val lock = ReentrantLock()

    /**
     * Runs the block while holding this instance's lock, so that concurrent close calls take
     * turns.
     */
    private fun <T> synchronized(block: () -> T): T {
        lock.withLock {
            return block()
        }
    }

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
        synchronized {
            this.destroy()
        }
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Bump the call counter so the native object stays alive during the call.
        do {
            val c = this.callCounter.value
            // A zero count means destroy has already released the last reference and the native
            // object may have been freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block receives a fresh clone of the stored pointer rather than the stored
            // pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // Release the count taken above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran during this call, this release is the last one, and the native
                // object is freed here.
                cleanable.clean()
            }
        }
    }

    class UniffiPointerDestroyer(
        private val pointer: Pointer?,
    ) : Disposable {
        override fun destroy() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.uniffi_lwk_fn_free_txin(ptr, status)
                }
            }
        }
    }

/**
 * Asks the native library for a cloned handle, and requires the stored pointer to be non-null.
 */
fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
    UniffiLib.uniffi_lwk_fn_clone_txin(pointer!!, status)
}
    }

    override fun `outpoint`(): OutPoint {
            return FfiConverterTypeOutPoint.lift(
    callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_lwk_fn_method_txin_outpoint(
        it, status)
}
    })
    }
        

    override fun `sequence`(): UInt {
            return FfiConverterUInt.lift(
    callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_lwk_fn_method_txin_sequence(
        it, status)
}
    })
    }
        

    
    companion object
}
