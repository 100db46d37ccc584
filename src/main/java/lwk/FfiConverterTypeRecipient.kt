/*
 * Recipients cross as pointers, and lowering clones the held pointer.
 */
package lwk

public object FfiConverterTypeRecipient : FfiConverterObject<Recipient>(::Recipient, Recipient::uniffiClonePointer)
