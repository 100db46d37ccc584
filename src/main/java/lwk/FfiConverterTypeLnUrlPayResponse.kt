/*
 * LNURL pay responses cross as pointers and are wrapped in LnUrlPayResponse when lifted.
 */
package lwk

public object FfiConverterTypeLnUrlPayResponse : FfiConverterObject<LnUrlPayResponse>(::LnUrlPayResponse, LnUrlPayResponse::uniffiClonePointer)
