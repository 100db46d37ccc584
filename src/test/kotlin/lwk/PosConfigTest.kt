/*
 * Checks that PosConfig keeps its fields and that encode gives URL-safe Base64 of a JSON object.
 * decoded reverses the Base64 so the tests can compare JSON text. Unset optional flags are left
 * out of the JSON, and the currency code comes back upper-cased.
 */
package lwk

import java.util.Base64
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class PosConfigTest {
    private val descriptor = WolletDescriptor("ct(slip77(00ff),elwpkh(xpub661MyMwAqRbcF/<0;1>/*))")

    private fun decoded(c: PosConfig) = String(Base64.getUrlDecoder().decode(c.encode()))

    @Test
    fun aConfigurationKeepsAndEncodesItsFields() {
        val c = PosConfig(descriptor, CurrencyCode("EUR"), showGear = true)
        assertEquals("EUR", c.currency().toString())
        assertEquals(descriptor.toString(), c.descriptor().toString())
        assertEquals(true, c.showGear())
        assertNull(c.showDescription())
        assertEquals("{\"descriptor\":\"$descriptor\",\"currency\":\"EUR\",\"show_gear\":true}", decoded(c))
        // A four-letter code is refused when the CurrencyCode is built.
        assertThrows(LwkException::class.java) { CurrencyCode("EURO") }
    }

    @Test
    fun anUnsetFlagIsNeitherTrueNorFalse() {
        val encodings = listOf(null, false, true).map { PosConfig(descriptor, CurrencyCode("usd"), null, it) }
        assertEquals(listOf(null, false, true), encodings.map { it.showDescription() })
        // null, false and true give three distinct encodings, because null leaves the key out
        // rather than writing false.
        assertEquals(3, encodings.map { it.encode() }.toSet().size)
        assertEquals("{\"descriptor\":\"$descriptor\",\"currency\":\"USD\",\"show_description\":false}", decoded(encodings[1]))
    }
}
