/*
 * PSET outputs cross as pointers and are cloned when lowered.
 */
package lwk

public object FfiConverterTypePsetOutput : FfiConverterObject<PsetOutput>(::PsetOutput, PsetOutput::uniffiClonePointer)
