/*
 * Declares what a prepared pay response offers, and every member declares LwkException. The
 * members match UniffiLib's preparepayresponse functions by name. There, nullable results come
 * back as buffers, uriAddress as a pointer and uriAmount as a bare Long.
 */
package lwk

/**
 * A prepared payment of a lightning invoice through a submarine swap.
 */
interface PreparePayResponseInterface {
    @Throws(LwkException::class)
    fun `advance`(): PaymentState

    @Throws(LwkException::class)
    fun `boltzFee`(): kotlin.ULong?

    @Throws(LwkException::class)
    fun `completePay`(): kotlin.Boolean

    @Throws(LwkException::class)
    fun `fee`(): kotlin.ULong?

    @Throws(LwkException::class)
    fun `lockupAddress`(): kotlin.String

    @Throws(LwkException::class)
    fun `lockupTxid`(): kotlin.String?

    @Throws(LwkException::class)
    fun `refundTxid`(): kotlin.String?

    @Throws(LwkException::class)
    fun `serialize`(): kotlin.String

    @Throws(LwkException::class)
    fun `setLockupTxid`(`txid`: kotlin.String)

    @Throws(LwkException::class)
    fun `swapId`(): kotlin.String

    @Throws(LwkException::class)
    fun `uri`(): kotlin.String

    @Throws(LwkException::class)
    fun `uriAddress`(): Address

    /**
     * The ULong travels through the native call as a 64-bit Long.
     */
    @Throws(LwkException::class)
    fun `uriAmount`(): kotlin.ULong

    companion object
}
