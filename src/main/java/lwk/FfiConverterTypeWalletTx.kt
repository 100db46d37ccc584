/*
 * Wallet transactions cross as pointers, the same way inside wallet transaction lists.
 */
package lwk

public object FfiConverterTypeWalletTx : FfiConverterObject<WalletTx>(::WalletTx, WalletTx::uniffiClonePointer)
