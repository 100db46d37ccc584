/*
 * JNA callback type that receives callback data and a pointer result struct by value.
 */
package lwk

internal interface UniffiForeignFutureCompletePointer : com.sun.jna.Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureStructPointerStruct.UniffiByValue,)
}
