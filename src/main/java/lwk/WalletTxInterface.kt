package lwk

/**
 * A transaction of the wallet, seen from the wallet.
 */
interface WalletTxInterface {
    /**
     * Signed Long per asset, unlike the unsigned values of Wollet.balance().
     */
    fun `balance`(): Map<AssetId, Long>

    fun `fee`(): ULong

    fun `height`(): UInt?

    fun `inputs`(): List<WalletTxOut?>

    fun `outputs`(): List<WalletTxOut?>

    fun `timestamp`(): UInt?

    fun `tx`(): Transaction

    fun `txid`(): Txid

    fun `type`(): String

    fun `unblindedUrl`(`explorerUrl`: kotlin.String): String

    companion object
}
