/*
 * Wallet descriptors cross as pointers and are wrapped as WolletDescriptor when lifted.
 */
package lwk

public object FfiConverterTypeWolletDescriptor : FfiConverterObject<WolletDescriptor>(::WolletDescriptor, WolletDescriptor::uniffiClonePointer)
