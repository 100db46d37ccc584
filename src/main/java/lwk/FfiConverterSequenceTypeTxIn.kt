/*
 * Input lists hold one pointer each, so three inputs take 4 + 3 × 8 = 28 bytes.
 */
package lwk

internal object FfiConverterSequenceTypeTxIn : FfiConverterSequence<TxIn>(FfiConverterTypeTxIn)
