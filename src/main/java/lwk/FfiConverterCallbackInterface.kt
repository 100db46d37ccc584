package lwk

/**
 * A callback object crosses as the handle under which handleMap keeps it for the native side.
 */
public abstract class FfiConverterCallbackInterface<CallbackInterface : Any> : FfiConverter<CallbackInterface, Long> {
    /**
     * Each converter object has its own map, so a handle resolves only through the converter that
     * issued it.
     */
    internal val handleMap = UniffiHandleMap<CallbackInterface>()

    override fun lift(value: Long): CallbackInterface = handleMap.get(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: CallbackInterface) = handleMap.insert(value)

    override fun allocationSize(value: CallbackInterface) = 8UL

    override fun write(value: CallbackInterface, buf: ByteBuffer) {
        // write goes through lower, so writing a callback also inserts it into handleMap.
        buf.putLong(lower(value))
    }
}
