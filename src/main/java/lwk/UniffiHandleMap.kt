package lwk

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's callback objects by the handle the native side holds for each.
 */
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(0)

    val size: Int
        get() = map.size

    fun insert(obj: T): Long {
        // Handles start at 0 and only grow, so one is not handed out twice while the counter
        // lasts.
        val handle = counter.getAndAdd(1)
        map.put(handle, obj)
        return handle
    }

    /**
     * An unknown or already removed handle throws InternalError instead of returning null.
     */
    fun get(handle: Long): T = map.get(handle) ?: throw InternalError("UniffiHandleMap.get: Invalid handle")

    /**
     * A second remove of the same handle throws, so each handle must be removed exactly once.
     */
    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalError("UniffiHandleMap: Invalid handle")
}
