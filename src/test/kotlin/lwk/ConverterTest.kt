/*
 * Checks the byte layout of several generated converters by writing values into buffers and
 * reading them back. roundTrip sizes a buffer with allocationSize, writes, asserts the buffer is
 * exactly full, flips it and reads. It returns both the value and the raw bytes, so tests can
 * inspect tags. The tests pin down the wire rules: variant and enum tags are four-byte big-endian
 * integers starting at 1, optionals carry a one-byte presence tag, and sequences start with a
 * four-byte count.
 */
package lwk

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ConverterTest {
    private fun <T> roundTrip(c: FfiConverter<T, *>, value: T): Pair<T, ByteArray> {
        val buf = ByteBuffer.allocate(c.allocationSize(value).toInt())
        c.write(value, buf)
        assertEquals(0, buf.remaining(), "allocationSize must match what write puts")
        buf.flip()
        return c.read(buf) to buf.array()
    }

    @Test
    fun tokenProvidersRoundTripThroughTheirTags() {
        for (v in listOf(TokenProvider.None, TokenProvider.Static("t0k"), TokenProvider.Blockstream("https://login", "id", "secret"))) {
            assertEquals(v, roundTrip(FfiConverterTypeTokenProvider, v).first)
        }
        // Static is the second variant, so the leading tag is 2, written as bytes 0,0,0,2.
        assertEquals(listOf<Byte>(0, 0, 0, 2), roundTrip(FfiConverterTypeTokenProvider, TokenProvider.Static("")).second.take(4))
        // Tag 4 lies past the three variants and must be refused.
        val bad = ByteBuffer.allocate(4).putInt(4).flip()
        assertThrows(RuntimeException::class.java) { FfiConverterTypeTokenProvider.read(bad) }
    }

    @Test
    fun optionalsWriteATagAndReadAnyNonZeroTagAsPresent() {
        assertEquals(1, roundTrip(FfiConverterOptionalTypeTokenProvider, null).second.size)
        assertNull(roundTrip(FfiConverterOptionalTypeTokenProvider, null).first)
        val (v, bytes) = roundTrip(FfiConverterOptionalTypeTokenProvider, TokenProvider.None)
        assertEquals(TokenProvider.None, v)
        assertEquals(listOf<Byte>(1, 0, 0, 0, 1), bytes.toList())
        // A presence tag of 7 still reads as present.
        assertEquals(TokenProvider.None, FfiConverterOptionalTypeTokenProvider.read(ByteBuffer.wrap(byteArrayOf(7, 0, 0, 0, 1))))
    }

    @Test
    fun enumsAreOneBasedAndRejectOtherValues() {
        assertEquals(listOf<Byte>(0, 0, 0, 2), roundTrip(FfiConverterTypeChain, Chain.INTERNAL).second.toList())
        assertEquals(PaymentKind.BITCOIN_ADDRESS, FfiConverterTypePaymentKind.read(ByteBuffer.allocate(4).putInt(1).flip()))
        // 0 is below the first one-based tag and -1 is negative; 4 is expected to lie past the
        // last tag.
        for (wire in listOf(0, 4, -1)) {
            val e = assertThrows(RuntimeException::class.java) { FfiConverterTypePaymentState.read(ByteBuffer.allocate(4).putInt(wire).flip()) }
            assertEquals("invalid enum value, something is very wrong!!", e.message)
        }
    }

    @Test
    fun sequencesCarryTheirCount() {
        val buf = ByteBuffer.allocate(4).putInt(0).flip()
        assertEquals(emptyList<OutPoint>(), FfiConverterSequenceTypeOutPoint.read(buf))
        assertEquals(4UL, FfiConverterSequenceTypeRecipient.allocationSize(emptyList()))
        // A negative count is refused before any element is read.
        assertThrows(IllegalArgumentException::class.java) { FfiConverterSequenceTypeIssuance.read(ByteBuffer.allocate(4).putInt(-1).flip()) }
    }
}
