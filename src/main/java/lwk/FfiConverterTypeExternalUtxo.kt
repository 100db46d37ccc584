/*
 * External outputs cross as pointers, written as eight bytes inside buffers.
 */
package lwk

public object FfiConverterTypeExternalUtxo : FfiConverterObject<ExternalUtxo>(::ExternalUtxo, ExternalUtxo::uniffiClonePointer)
