package lwk

import com.sun.jna.Structure

/**
 * The result that completes a foreign future of F64.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructF64Struct(
    @JvmField var returnValue: Double = 0.0,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * Passed by value across the boundary. FieldOrder must match the native layout, with
     * returnValue first.
     */
    class UniffiByValue : UniffiForeignFutureStructF64Struct(), Structure.ByValue
}
