/*
 * PSET details cross as pointers, written as eight bytes inside buffers.
 */
package lwk

public object FfiConverterTypePsetDetails : FfiConverterObject<PsetDetails>(::PsetDetails, PsetDetails::uniffiClonePointer)
