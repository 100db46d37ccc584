package lwk

import com.sun.jna.Structure

/**
 * The result that completes a foreign future of F32.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructF32Struct(
    @JvmField var returnValue: Float = 0.0f,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * Passed by value across the boundary. FieldOrder must match the native layout, with
     * returnValue first.
     */
    class UniffiByValue : UniffiForeignFutureStructF32Struct(), Structure.ByValue
}
