/*
 * A nullable UInt is a tag byte, then four bytes: five in all.
 */
package lwk

public object FfiConverterOptionalUInt : FfiConverterOptional<UInt>(FfiConverterUInt)
