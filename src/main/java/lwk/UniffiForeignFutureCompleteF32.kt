/*
 * JNA callback type that receives callback data and an f32 result struct by value.
 */
package lwk

internal interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureStructF32Struct.UniffiByValue,)
}
