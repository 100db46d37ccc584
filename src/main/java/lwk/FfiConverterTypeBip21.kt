/*
 * BIP21 URIs cross as pointers, written as eight bytes inside a buffer.
 */
package lwk

public object FfiConverterTypeBip21 : FfiConverterObject<Bip21>(::Bip21, Bip21::uniffiClonePointer)
