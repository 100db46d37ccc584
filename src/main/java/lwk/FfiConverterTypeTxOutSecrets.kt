/*
 * Output secrets cross as pointers, cloned each time they are lowered.
 */
package lwk

public object FfiConverterTypeTxOutSecrets : FfiConverterObject<TxOutSecrets>(::TxOutSecrets, TxOutSecrets::uniffiClonePointer)
