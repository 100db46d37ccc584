/*
 * Swap invoice responses cross as pointers and are wrapped as InvoiceResponse when lifted.
 */
package lwk

public object FfiConverterTypeInvoiceResponse : FfiConverterObject<InvoiceResponse>(::InvoiceResponse, InvoiceResponse::uniffiClonePointer)
