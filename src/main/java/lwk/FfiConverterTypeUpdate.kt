/*
 * Updates cross as pointers; optional updates add a leading tag byte.
 */
package lwk

public object FfiConverterTypeUpdate : FfiConverterObject<Update>(::Update, Update::uniffiClonePointer)
