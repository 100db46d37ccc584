package lwk

/**
 * A converter whose values cross as a whole buffer.
 */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBufferStruct.ByValue> {
    /**
     * lift frees the incoming buffer after reading it; lower returns a buffer the native side
     * owns.
     */
    override fun lift(value: RustBufferStruct.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
