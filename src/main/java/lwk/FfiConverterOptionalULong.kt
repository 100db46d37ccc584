/*
 * A nullable ULong takes nine bytes when present and one when null.
 */
package lwk

public object FfiConverterOptionalULong : FfiConverterOptional<ULong>(FfiConverterULong)
