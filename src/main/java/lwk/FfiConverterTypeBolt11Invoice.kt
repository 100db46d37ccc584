/*
 * BOLT11 invoices cross as pointers and are wrapped as Bolt11Invoice when lifted.
 */
package lwk

public object FfiConverterTypeBolt11Invoice : FfiConverterObject<Bolt11Invoice>(::Bolt11Invoice, Bolt11Invoice::uniffiClonePointer)
