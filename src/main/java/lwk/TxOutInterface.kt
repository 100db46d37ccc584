/*
 * Declares transaction-output queries. Asset, value and unconfidential address may be null, and
 * unblinding with a secret key can throw LwkException.
 */
package lwk

interface TxOutInterface {
    
    fun `asset`(): String?
    
    fun `isFee`(): Boolean
    
    fun `isPartiallyBlinded`(): Boolean
    
    fun `scriptPubkey`(): lwk.Script
    
    @Throws(LwkException::class)
    fun `unblind`(`secretKey`: lwk.SecretKey): TxOutSecrets
    
    fun `unconfidentialAddress`(`network`: lwk.Network): lwk.Address?
    
    fun `value`(): ULong?
    
    companion object
}
