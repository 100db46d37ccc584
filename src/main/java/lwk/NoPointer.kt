package lwk

/**
 * Marks the constructor that makes an object with no native side.
 */
object NoPointer
