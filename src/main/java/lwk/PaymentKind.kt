/*
 * Lists the nine payment kinds that Payment's kind() can return, serializable with
 * kotlinx.serialization.
 */
package lwk

@kotlinx.serialization.Serializable
enum class PaymentKind {
    
    BITCOIN_ADDRESS,
    LIQUID_ADDRESS,
    LIGHTNING_INVOICE,
    LIGHTNING_OFFER,
    LN_URL,
    BIP353,
    BIP21,
    BIP321,
    LIQUID_BIP21;
    companion object
}
