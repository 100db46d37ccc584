/*
 * Issuances cross as pointers, and reading takes eight bytes from the buffer.
 */
package lwk

public object FfiConverterTypeIssuance : FfiConverterObject<Issuance>(::Issuance, Issuance::uniffiClonePointer)
