/*
 * Pay responses cross as pointers and are wrapped as PreparePayResponse when lifted.
 */
package lwk

public object FfiConverterTypePreparePayResponse : FfiConverterObject<PreparePayResponse>(::PreparePayResponse, PreparePayResponse::uniffiClonePointer)
