package lwk

import com.sun.jna.Structure

/**
 * The Logging callbacks in the order the native side calls them: log, free.
 */
@Structure.FieldOrder("log", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceLoggingStruct(
    @JvmField var `log`: UniffiCallbackInterfaceLoggingMethod0? = null,
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure()
