/*
 * Declares queries on an invoice's kind and amount; of these, only amountSats is marked as
 * throwing LwkException.
 */
package lwk

/**
 * A lightning invoice, BOLT11 or BOLT12.
 */
interface InvoiceInterface {
    @Throws(LwkException::class)
    fun `amountSats`(): kotlin.ULong

    fun `bolt11Invoice`(): Bolt11Invoice?

    fun `bolt12Invoice`(): kotlin.String?

    fun `isBolt11`(): kotlin.Boolean

    fun `isBolt12`(): kotlin.Boolean

    companion object
}
