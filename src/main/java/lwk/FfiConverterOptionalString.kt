/*
 * A nullable string is a tag byte, then length-prefixed UTF-8 when present.
 */
package lwk

public object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)
