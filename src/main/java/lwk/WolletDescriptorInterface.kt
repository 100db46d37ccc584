/*
 * Declares the queries on a wallet descriptor; scriptPubkey and urlEncodedDescriptor can throw
 * LwkException, and deriveBlindingKey may return null.
 */
package lwk

interface WolletDescriptorInterface {
    
    fun `deriveBlindingKey`(`scriptPubkey`: Script): SecretKey?
    
    fun `isAmp0`(): kotlin.Boolean
    
    fun `isMainnet`(): kotlin.Boolean
    
    @Throws(LwkException::class)
    fun `scriptPubkey`(`extInt`: Chain, `index`: kotlin.UInt): Script
    
    @Throws(LwkException::class)
    fun `urlEncodedDescriptor`(): kotlin.String
    
    companion object
}
