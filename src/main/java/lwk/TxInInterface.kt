/*
 * Declares the read-only accessors of a transaction input: its outpoint and its sequence number.
 */
package lwk

interface TxInInterface {
    
    fun `outpoint`(): OutPoint
    
    fun `sequence`(): UInt
    
    companion object
}
