/*
 * JNA callback type that receives callback data and an f64 result struct by value.
 */
package lwk

internal interface UniffiForeignFutureCompleteF64 : com.sun.jna.Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureStructF64Struct.UniffiByValue,)
}
