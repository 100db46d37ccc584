/*
 * String keys map to unsigned 64-bit values, eight bytes each.
 */
package lwk

internal object FfiConverterMapStringULong : FfiConverterMap<String, ULong>(FfiConverterString, FfiConverterULong)
