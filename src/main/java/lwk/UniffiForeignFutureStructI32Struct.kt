package lwk

import com.sun.jna.Structure

/**
 * The result that completes a foreign future of I32.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI32Struct(
    @JvmField var returnValue: Int = 0,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * Passed by value across the boundary. FieldOrder must match the native layout, returnValue
     * first.
     */
    class UniffiByValue : UniffiForeignFutureStructI32Struct(), Structure.ByValue
}
