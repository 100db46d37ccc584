/*
 * Stores cross as the Long handle returned by this converter's handle map.
 */
package lwk

public object FfiConverterTypeForeignStore : FfiConverterCallbackInterface<ForeignStore>()
