/*
 * Transaction ids cross as pointers, which is how broadcast returns them.
 */
package lwk

public object FfiConverterTypeTxid : FfiConverterObject<Txid>(::Txid, Txid::uniffiClonePointer)
