/*
 * BIP321 URIs cross as pointers, and lifting wraps them in Bip321.
 */
package lwk

public object FfiConverterTypeBip321 : FfiConverterObject<Bip321>(::Bip321, Bip321::uniffiClonePointer)
