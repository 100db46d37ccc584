package lwk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The pointer lifecycle the object classes share: the call
 * counter keeps the native object alive while a call runs, the cleaner frees it once, and
 * clone and free go through the type's own native functions.
 */
abstract class UniffiObject(
    internal val pointer: Pointer?,
    private val clone: (Pointer, UniffiRustCallStatusStruct.ByReference) -> Pointer,
    free: (Pointer, UniffiRustCallStatusStruct.ByReference) -> Unit,
) : Disposable {
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, which only destroy() drops; each running call
     * adds one more.
     */
    private val callCounter = AtomicLong(1)
    private val cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer, free))

    override fun destroy() {
        // Only the first call drops the object's own count; a running call frees it last.
        if (wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * The count is raised before the block runs, so a concurrent destroy() cannot free the pointer
     * mid-call; whichever side brings it to 0 frees it.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        do {
            val c = callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuses at Long.MAX_VALUE so the increment can never wrap negative.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a fresh clone from the type's clone function, not the held pointer.
            return block(uniffiClonePointer())
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    open fun uniffiClonePointer(): Pointer = uniffiRustCall { status -> clone(pointer!!, status) }

    // Holds the pointer and the free function only, so that it does not keep the object reachable.
    private class UniffiPointerDestroyer(
        private val pointer: Pointer?,
        private val free: (Pointer, UniffiRustCallStatusStruct.ByReference) -> Unit,
    ) : Disposable {
        override fun destroy() {
            pointer?.let { ptr -> uniffiRustCall { status -> free(ptr, status) } }
        }
    }
}
