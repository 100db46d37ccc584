package lwk

import com.sun.jna.Structure

/**
 * The result that completes a foreign future of I8.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI8Struct(
    @JvmField var returnValue: Byte = 0.toByte(),
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * Passed by value across the boundary. FieldOrder must match the native layout, with
     * returnValue first.
     */
    class UniffiByValue : UniffiForeignFutureStructI8Struct(), Structure.ByValue
}
