/*
 * PSET signatures cross as pointers and are wrapped as PsetSignatures when lifted.
 */
package lwk

public object FfiConverterTypePsetSignatures : FfiConverterObject<PsetSignatures>(::PsetSignatures, PsetSignatures::uniffiClonePointer)
