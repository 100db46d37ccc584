/*
 * Adapts java.lang.ref.Cleaner to UniffiCleaner, wrapping each disposable in a
 * UniffiCleanerAction.
 */
package lwk

import java.lang.ref.Cleaner

/**
 * The UniffiCleaner behind UniffiLib.CLEANER: a java.lang.ref.Cleaner running UniffiCleanerAction.
 */
internal class UniffiJavaCleaner : UniffiCleaner {
    private val cleaner = Cleaner.create()

    override fun register(resource: Any, disposable: Disposable): UniffiCleaner.Cleanable {
        // The returned Cleanable just forwards to the Java one, whose action runs at most once.
        val cleanable = cleaner.register(resource, UniffiCleanerAction(disposable))
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}
