package lwk

import com.sun.jna.Structure

/**
 * The result that completes a foreign future of Pointer.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructPointerStruct(
    @JvmField var returnValue: com.sun.jna.Pointer? = null,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * Passed by value across the boundary. FieldOrder must match the native layout, with
     * returnValue first.
     */
    class UniffiByValue : UniffiForeignFutureStructPointerStruct(), Structure.ByValue
}
