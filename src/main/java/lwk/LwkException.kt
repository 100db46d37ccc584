package lwk

/**
 * The error of the native core, carrying its message.
 */
open class LwkException(message: String) : kotlin.Exception(message)
