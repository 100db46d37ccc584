/*
 * A list of wallet transactions is a count, then one eight-byte pointer per transaction.
 */
package lwk

internal object FfiConverterSequenceTypeWalletTx : FfiConverterSequence<WalletTx>(FfiConverterTypeWalletTx)
