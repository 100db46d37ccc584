/*
 * PSET inputs cross as pointers and are wrapped as PsetInput when lifted.
 */
package lwk

public object FfiConverterTypePsetInput : FfiConverterObject<PsetInput>(::PsetInput, PsetInput::uniffiClonePointer)
