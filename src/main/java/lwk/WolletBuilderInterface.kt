/*
 * Declares how a wallet builder is configured and turned into a Wollet, and each of its four
 * methods is marked as able to throw LwkException.
 */
package lwk

interface WolletBuilderInterface {
    
    @Throws(LwkException::class)
    fun `build`(): Wollet
    
    @Throws(LwkException::class)
    fun `utxoOnly`(`utxoOnly`: kotlin.Boolean)
    
    @Throws(LwkException::class)
    fun `withLegacyFsStore`(`datadir`: kotlin.String)
    
    @Throws(LwkException::class)
    fun `withMergeThreshold`(`mergeThreshold`: kotlin.UInt?)
    
    companion object
}
