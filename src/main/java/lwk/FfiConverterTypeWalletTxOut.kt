/*
 * Wallet outputs cross as pointers and are wrapped as WalletTxOut when lifted.
 */
package lwk

public object FfiConverterTypeWalletTxOut : FfiConverterObject<WalletTxOut>(::WalletTxOut, WalletTxOut::uniffiClonePointer)
