/*
 * Declares the operations a Wollet exposes, each marked as able to throw LwkException. Some
 * methods change wallet state from an Update or a Transaction. Others read that state back as
 * balances, transactions or outputs. A further group inspects, enriches or finalizes a Pset passed
 * in by the caller.
 */
package lwk

interface WolletInterface {
    
    @Throws(LwkException::class)
    fun `addDetails`(`pset`: Pset): Pset
    
    @Throws(LwkException::class)
    fun `address`(`index`: kotlin.UInt?): AddressResult
    
    @Throws(LwkException::class)
    fun `applyTransaction`(`tx`: Transaction)
    
    @Throws(LwkException::class)
    fun `applyUpdate`(`update`: Update)
    
    @Throws(LwkException::class)
    fun `balance`(): Map<kotlin.String, kotlin.ULong>
    
    @Throws(LwkException::class)
    fun `descriptor`(): WolletDescriptor
    
    @Throws(LwkException::class)
    fun `dwid`(): kotlin.String
    
    @Throws(LwkException::class)
    fun `extractWalletUtxos`(`pset`: Pset): List<ExternalUtxo>
    
    @Throws(LwkException::class)
    fun `finalize`(`pset`: Pset): Pset
    
    @Throws(LwkException::class)
    fun `isAmp0`(): kotlin.Boolean
    
    @Throws(LwkException::class)
    fun `isSegwit`(): kotlin.Boolean
    
    @Throws(LwkException::class)
    fun `maxWeightToSatisfy`(): kotlin.UInt
    
    @Throws(LwkException::class)
    fun `psetDetails`(`pset`: Pset): PsetDetails
    
    @Throws(LwkException::class)
    fun `transaction`(`txid`: Txid): WalletTx
    
    @Throws(LwkException::class)
    fun `transactions`(): List<WalletTx>
    
    @Throws(LwkException::class)
    fun `transactionsPaginated`(`offset`: kotlin.UInt, `limit`: kotlin.UInt): List<WalletTx>
    
    @Throws(LwkException::class)
    fun `txos`(): List<WalletTxOut>
    
    @Throws(LwkException::class)
    fun `unblindUtxosWith`(`blindingPrivkey`: SecretKey): List<ExternalUtxo>
    
    @Throws(LwkException::class)
    fun `utxos`(): List<WalletTxOut>
    
    @Throws(LwkException::class)
    fun `waitForTx`(`txid`: Txid, `client`: ElectrumClient): WalletTx
    
    companion object
}
