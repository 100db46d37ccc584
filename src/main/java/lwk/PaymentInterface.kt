package lwk

/**
 * Accessors that return a nullable type give null when the payment does not carry that form.
 */
interface PaymentInterface {
    
    fun bip21()
    : Bip21?
    fun bip321()
    : Bip321?
    fun bip353()
    : String?
    fun bitcoinAddress()
    : BitcoinAddress?
    
    /**
     * Fetch a lightning invoice for the LNURL and the given amount.
     */
    @Throws(LwkException::class)
    fun fetchLnurlInvoice(info: LnUrlPayResponse, amountSats: kotlin.ULong
    ): Payment
    /**
     * Tells which of the nullable accessors is expected to be set.
     */
    fun kind()
    : PaymentKind
    fun lightningInvoice()
    : Bolt11Invoice?
    fun lightningOffer()
    : String?
    fun lightningPayment()
    : LightningPayment?
    fun liquidAddress()
    : Address?
    fun liquidBip21()
    : LiquidBip21?
    fun lnurl()
    : String?
    
    /**
     * Resolve the BIP353 into a Payment.
     */
    @Throws(LwkException::class)
    fun resolveBip353(): Payment
    
    /**
     * Resolve the LNURL into its pay response info.
     */
    @Throws(LwkException::class)
    fun resolveLnurlInfo(): LnUrlPayResponse
    
    companion object
}
