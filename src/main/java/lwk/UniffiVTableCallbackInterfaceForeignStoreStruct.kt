package lwk

import com.sun.jna.Structure

/**
 * The ForeignStore callbacks in the order the native side calls them: get, put, remove, free.
 */
@Structure.FieldOrder("get", "put", "remove", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceForeignStoreStruct(
    @JvmField var `get`: UniffiCallbackInterfaceForeignStoreMethod0? = null,
    @JvmField var `put`: UniffiCallbackInterfaceForeignStoreMethod1? = null,
    @JvmField var `remove`: UniffiCallbackInterfaceForeignStoreMethod2? = null,
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure()
