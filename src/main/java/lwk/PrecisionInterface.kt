/*
 * Converts a Long sats amount to a string and back; parsing can throw LwkException.
 */
package lwk

interface PrecisionInterface {
    
    fun satsToString(sats: kotlin.Long): kotlin.String
    
    @Throws(LwkException::class)
    fun stringToSats(`val`: kotlin.String): kotlin.Long
    
    companion object
}
