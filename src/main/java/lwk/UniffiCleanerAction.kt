package lwk

/**
 * Runnable that destroys the wrapped disposable when run.
 */
internal class UniffiCleanerAction(private val disposable: Disposable) : Runnable {
    /**
     * Runs the disposable's teardown when the cleaner fires.
     */
    override fun run() {
        disposable.destroy()
    }
}
