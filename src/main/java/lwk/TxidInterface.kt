/*
 * Declares two accessors that each return the identifier as a byte array.
 */
package lwk

interface TxidInterface {
    
    fun `bytes`(): kotlin.ByteArray
    
    fun `toBytes`(): kotlin.ByteArray
    
    companion object
}
