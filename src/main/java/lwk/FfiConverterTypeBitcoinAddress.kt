/*
 * Bitcoin addresses cross as pointers, lowered by cloning the held pointer.
 */
package lwk

public object FfiConverterTypeBitcoinAddress : FfiConverterObject<BitcoinAddress>(::BitcoinAddress, BitcoinAddress::uniffiClonePointer)
