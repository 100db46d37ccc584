/*
 * Address results cross as pointers and are wrapped into AddressResult when lifted.
 */
package lwk

public object FfiConverterTypeAddressResult : FfiConverterObject<AddressResult>(::AddressResult, AddressResult::uniffiClonePointer)
