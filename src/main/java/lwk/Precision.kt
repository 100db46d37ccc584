package lwk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class Precision: Disposable, AutoCloseable, PrecisionInterface {

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val pointerLock = ReentrantLock()
    private val callCounter = AtomicLong(1)

    private val isDestroyed = AtomicBoolean(false)
    private fun <T> synchronized(block: () -> T): T =
        pointerLock.withLock {
            block()
        }

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // A null pointer is still registered so that cleanup has a uniform path; the destroyer
        // skips the free call when it is null.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    /**
     * Errors raised while building the Rust object surface as LwkException before any cleaner is
     * registered.
     */
    constructor(precision: kotlin.UByte): 
        this(
    
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_lwk_fn_constructor_precision_new(
        FfiConverterUByte.lower(precision),
        
        _status)
}
    )
    

    /**
     * The counter starts at 1 for ownership, so the object is freed only after this call and every
     * in-flight callWithPointer have each decremented it.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.isDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Taking pointerLock serializes concurrent close calls; destroy itself is already idempotent
     * through isDestroyed.
     */
    override fun close() {
        synchronized { this.destroy() }
    }

    /**
     * The counter must be raised before the pointer is cloned so that a concurrent destroy cannot
     * free the Rust object mid-call; it throws once the count has reached zero.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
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
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.uniffi_lwk_fn_free_precision(ptr, status)
                }
            }
        }
    }

    /**
     * Each call hands the block a fresh clone of the pointer; this throws if the object was built
     * with NoPointer.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_clone_precision(pointer!!, _status)
}
    }

    override fun satsToString(sats: kotlin.Long): kotlin.String  =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_lwk_fn_method_precision_sats_to_string(it,
        FfiConverterLong.lower(sats),
        _status)
}
    }.let {
        FfiConverterString.lift(it)
    }

    /**
     * Parse failures in the string throw LwkException rather than returning a value.
     */
    @Throws(LwkException::class)override fun stringToSats(`val`: kotlin.String) : kotlin.Long  =
        callWithPointer {
    uniffiRustCallWithError(LwkExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_lwk_fn_method_precision_string_to_sats(it,
        FfiConverterString.lower(`val`),
        _status)
}
    }.let {
        FfiConverterLong.lift(it)
    }

    companion object
}
