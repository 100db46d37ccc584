package lwk

/**
 * The app's logger, which receives the native side's log lines.
 */
interface Logging {
    /**
     * Reached through the logging vtable that UniffiLib registers when it loads.
     */
    fun `log`(`level`: LogLevel, `message`: String)

    companion object
}
