/*
 * A nullable boolean takes one tag byte, then one value byte.
 */
package lwk

public object FfiConverterOptionalBoolean : FfiConverterOptional<Boolean>(FfiConverterBoolean)
