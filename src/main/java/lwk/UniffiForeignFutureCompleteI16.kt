/*
 * JNA callback type that receives callback data and an i16 result struct by value.
 */
package lwk

internal interface UniffiForeignFutureCompleteI16 : com.sun.jna.Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureStructI16Struct.UniffiByValue,)
}
