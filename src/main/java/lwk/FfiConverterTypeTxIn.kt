/*
 * Transaction inputs cross as pointers, the same way inside input lists.
 */
package lwk

public object FfiConverterTypeTxIn : FfiConverterObject<TxIn>(::TxIn, TxIn::uniffiClonePointer)
