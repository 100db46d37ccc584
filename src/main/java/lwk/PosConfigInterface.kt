/*
 * Exposes a configuration of wallet descriptor, currency code and two optional display flags,
 * encodable to a string.
 */
package lwk

interface PosConfigInterface {
    
    fun currency()
    : CurrencyCode
    fun descriptor()
    : WolletDescriptor
    
    /**
     * Encode the configuration into a string.
     */
    @Throws(LwkException::class)
    fun `encode`(): String
    fun showDescription()
    : Boolean?
    fun showGear()
    : Boolean?
    
    companion object
}
