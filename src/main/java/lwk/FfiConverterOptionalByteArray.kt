/*
 * A nullable byte array is a tag byte, then length and bytes when present.
 */
package lwk

public object FfiConverterOptionalByteArray : FfiConverterOptional<ByteArray>(FfiConverterByteArray)
