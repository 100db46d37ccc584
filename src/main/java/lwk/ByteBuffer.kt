package lwk

/**
 * The converters read and write java.nio buffers, big-endian as java.nio sets them by default.
 */
public typealias ByteBuffer = java.nio.ByteBuffer
