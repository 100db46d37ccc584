/*
 * JNA callback type that receives only a handle, for the free operation.
 */
package lwk

internal fun interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    fun callback(handle: Long, )
}
