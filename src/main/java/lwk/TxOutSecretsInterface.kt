/*
 * Declares accessors for an output's unblinded asset and value, their blinding factors and their
 * commitments.
 */
package lwk

interface TxOutSecretsInterface {
    
    fun `asset`(): String
    
    fun `assetBf`(): String
    
    fun `assetCommitment`(): String
    
    fun `isExplicit`(): Boolean
    
    fun `value`(): ULong
    
    fun `valueBf`(): String
    
    fun `valueCommitment`(): String
    
    companion object
}
