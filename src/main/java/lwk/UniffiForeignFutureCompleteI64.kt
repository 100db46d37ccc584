/*
 * JNA callback type that receives callback data and an i64 result struct by value.
 */
package lwk

internal interface UniffiForeignFutureCompleteI64 : com.sun.jna.Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureStructI64Struct.UniffiByValue,)
}
