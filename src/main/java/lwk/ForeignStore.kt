package lwk

/**
 * The app's key-value store, where the native side keeps what it must persist.
 */
interface ForeignStore {
    @Throws(LwkException::class)
    fun `get`(`key`: String): ByteArray?

    @Throws(LwkException::class)
    fun `put`(`key`: String, `value`: ByteArray)

    @Throws(LwkException::class)
    fun `remove`(`key`: String)

    /**
     * The empty companion lets extensions be declared on ForeignStore.Companion.
     */
    companion object
}
