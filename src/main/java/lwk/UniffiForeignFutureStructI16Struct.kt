package lwk

import com.sun.jna.Structure

/**
 * The result that completes a foreign future of I16.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI16Struct(
    @JvmField var returnValue: Short = 0.toShort(),
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * Passed by value across the boundary. FieldOrder must match the native layout, with
     * returnValue first.
     */
    class UniffiByValue : UniffiForeignFutureStructI16Struct(), Structure.ByValue
}
