package lwk

/**
 * An object holding a native resource that destroy() releases; close() does the same.
 */
interface Disposable : AutoCloseable {
    fun destroy()

    /**
     * Lets use { } blocks release the native resource through destroy().
     */
    override fun close() = destroy()
}
