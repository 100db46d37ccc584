/*
 * Covers how Precision converts between integer amounts and decimal text, how native handles
 * behave after close or destroy, and how a call status becomes an exception. The last test builds
 * a status by hand and passes it to uniffiCheckCallStatus, so it needs no native call.
 */
package lwk

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class PrecisionTest {
    @Test
    fun amountsAreFormattedAndParsed() {
        // Precision 2 puts two digits after the point: 1050 becomes 10.50, and -5 becomes -0.05.
        assertEquals("10.50", Precision(2u).satsToString(1050))
        assertEquals("-0.05", Precision(2u).satsToString(-5))
        assertEquals("7", Precision(0u).satsToString(7))
        assertEquals(1L, Precision(8u).stringToSats("0.00000001"))
        // -1.2 reads as -1.20 at two places, giving -120.
        assertEquals(-120L, Precision(2u).stringToSats("-1.2"))
        assertEquals("Precision 9 is not between 0 and 8", assertThrows(LwkException::class.java) { Precision(9u) }.message)
        val p = Precision(2u)
        for ((text, why) in listOf("1.234" to "more than 2 decimal places", "abc" to "no digits", "1x" to "unexpected character",
                "" to "no digits", "99999999999999999999" to "too large")) {
            assertEquals("Invalid amount '$text': $why", assertThrows(LwkException::class.java) { p.stringToSats(text) }.message)
        }
    }

    @Test
    fun aCallAfterDestroyThrowsAndASecondCloseIsHarmless() {
        val p = Precision(2u)
        p.close()
        assertThrows(IllegalStateException::class.java) { p.satsToString(1) }
        // Closing or destroying an already released handle throws nothing.
        p.close()
        p.destroy()
        val s = Script("51")
        s.destroy()
        assertThrows(IllegalStateException::class.java) { s.toString() }
        s.close()
    }

    @Test
    fun errorStatusesLiftToTheirExceptions() {
        val status = UniffiRustCallStatusStruct.ByReference()
        // A call error carries the serialized error in error_buf; an unexpected error carries a
        // plain string and is raised as RuntimeException.
        status.code = UniffiRustCallStatusStruct.UNIFFI_CALL_ERROR
        status.error_buf = FfiConverterTypeLwkError.lower(LwkException("no such wallet"))
        val e = assertThrows(LwkException::class.java) { uniffiCheckCallStatus(LwkExceptionErrorHandler, status) }
        assertEquals("no such wallet", e.message)
        status.code = UniffiRustCallStatusStruct.UNIFFI_CALL_UNEXPECTED_ERROR
        status.error_buf = FfiConverterString.lower("it broke")
        assertEquals("it broke", assertThrows(RuntimeException::class.java) { uniffiCheckCallStatus(LwkExceptionErrorHandler, status) }.message)
    }
}
