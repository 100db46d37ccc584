/*
 * JNA callback type that receives callback data and an i8 result struct by value.
 */
package lwk

internal interface UniffiForeignFutureCompleteI8 : com.sun.jna.Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureStructI8Struct.UniffiByValue,)
}
