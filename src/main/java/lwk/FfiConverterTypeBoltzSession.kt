/*
 * Swap sessions cross as pointers, and lowering passes a cloned pointer.
 */
package lwk

public object FfiConverterTypeBoltzSession : FfiConverterObject<BoltzSession>(::BoltzSession, BoltzSession::uniffiClonePointer)
