/*
 * Addresses cross as pointers: lowering clones one, and lifting wraps it.
 */
package lwk

public object FfiConverterTypeAddress : FfiConverterObject<Address>(::Address, Address::uniffiClonePointer)
