/*
 * Wallets cross as pointers, so a full scan receives a clone of the wallet's pointer.
 */
package lwk

public object FfiConverterTypeWollet : FfiConverterObject<Wollet>(::Wollet, Wollet::uniffiClonePointer)
