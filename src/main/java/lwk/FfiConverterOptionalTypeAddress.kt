/*
 * A nullable address is a tag byte, then an eight-byte pointer clone.
 */
package lwk

public object FfiConverterOptionalTypeAddress : FfiConverterOptional<Address>(FfiConverterTypeAddress)
