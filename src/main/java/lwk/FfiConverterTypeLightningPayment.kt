/*
 * Lightning payments cross as pointers and are lowered as fresh clones.
 */
package lwk

public object FfiConverterTypeLightningPayment : FfiConverterObject<LightningPayment>(::LightningPayment, LightningPayment::uniffiClonePointer)
