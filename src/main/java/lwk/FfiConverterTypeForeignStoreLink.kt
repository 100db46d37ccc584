/*
 * Store links cross as pointers, cloned on each lowering.
 */
package lwk

public object FfiConverterTypeForeignStoreLink : FfiConverterObject<ForeignStoreLink>(::ForeignStoreLink, ForeignStoreLink::uniffiClonePointer)
