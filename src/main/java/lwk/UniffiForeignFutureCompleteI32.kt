/*
 * JNA callback type that receives callback data and an i32 result struct by value.
 */
package lwk

internal interface UniffiForeignFutureCompleteI32 : com.sun.jna.Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureStructI32Struct.UniffiByValue,)
}
