/*
 * PSETs cross as pointers, and each lowering passes a cloned pointer.
 */
package lwk

public object FfiConverterTypePset : FfiConverterObject<Pset>(::Pset, Pset::uniffiClonePointer)
