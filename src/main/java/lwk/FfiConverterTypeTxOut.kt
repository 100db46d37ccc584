/*
 * Transaction outputs cross as pointers and are wrapped as TxOut when lifted.
 */
package lwk

public object FfiConverterTypeTxOut : FfiConverterObject<TxOut>(::TxOut, TxOut::uniffiClonePointer)
