/*
 * Pairs a resource with a disposable on register, and returns a Cleanable handle that exposes
 * clean.
 */
package lwk

interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(resource: Any, disposable: Disposable): Cleanable

    companion object
}
