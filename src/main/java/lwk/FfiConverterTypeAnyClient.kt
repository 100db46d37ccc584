/*
 * Clients cross as pointers, and each lowering hands over a fresh clone.
 */
package lwk

public object FfiConverterTypeAnyClient : FfiConverterObject<AnyClient>(::AnyClient, AnyClient::uniffiClonePointer)
