/*
 * Wallet builders cross as pointers, cloned on each lowering.
 */
package lwk

public object FfiConverterTypeWolletBuilder : FfiConverterObject<WolletBuilder>(::WolletBuilder, WolletBuilder::uniffiClonePointer)
