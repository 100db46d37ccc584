/*
 * Exercises Payment and Invoice parsing against texts built at run time with the bech32 helper, so
 * every checksum is valid without fixed fixtures. The init block writes a one-line DNS zone to the
 * file named by STUB_DNS_ZONE, and the BIP353 resolution below is expected to read it. If that
 * variable is unset, File gets null and construction fails. The tests cover the kind chosen for
 * each form, the single accessor that answers for that kind, amounts taken from the hrp
 * multiplier, refused texts and lookups, and JSON round trips of the enums.
 */
package lwk

import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import lwk.PaymentKind.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PaymentTest {
    /**
     * Forty 5-bit groups cycling through 0 to 31 fill the data part; only the hrp varies, and the
     * hrp carries the amount.
     */
    private fun invoice(hrp: String) = bech32(hrp, List(40) { it % 32 })
    /**
     * The URL bytes are encoded under hrp lnurl and then upper-cased, so parsing must accept upper
     * case.
     */
    private val lnurl = bech32("lnurl", to5("https://pay.example.com/lnurlp/alice".toByteArray())).uppercase()
    /**
     * Witness version 0 followed by a 20-byte program of ones gives a v0 address under hrp bc.
     */
    private val btc = bech32("bc", listOf(0) + to5(ByteArray(20) { 1 }))
    private val lq = bech32("ex", listOf(0) + to5(ByteArray(20) { 2 }))

    init {
        File(System.getenv("STUB_DNS_ZONE")).writeText("ALICE.user._bitcoin-payment.example.com  bitcoin:$btc?lno=lno1qcp4\n")
    }

    @Test
    fun readsInvoicesAndPayments() {
        val text = invoice("lnbc2500u")
        val inv = Invoice(text)
        // 2500u is 2500 micro-bitcoin, and one micro-bitcoin is 100 sats, so 2500 × 100 = 250000.
        assertEquals(250000uL, inv.amountSats())
        assertTrue(inv.isBolt11() && !inv.isBolt12())
        assertNull(inv.bolt12Invoice())
        assertEquals(text, inv.bolt11Invoice().toString())
        val offerInvoice = Invoice("lni1qcp4256ypq")
        assertTrue(offerInvoice.isBolt12() && !offerInvoice.isBolt11())
        assertEquals("lni1qcp4256ypq", offerInvoice.bolt12Invoice())
        assertNull(offerInvoice.bolt11Invoice())
        offerInvoice.close()
        val e = assertThrows(IllegalStateException::class.java) { offerInvoice.isBolt12() }
        assertEquals("Invoice object has already been destroyed", e.message)

        val pay = Payment(lnurl)
        val fetched = pay.fetchLnurlInvoice(pay.resolveLnurlInfo(), 1000uL)
        assertEquals(LIGHTNING_INVOICE, fetched.kind())
        assertEquals(1000uL, Invoice(fetched.lightningInvoice().toString()).amountSats())
        // The zone record is named ALICE in upper case, yet alice resolves, so the lookup ignores
        // case as DNS names do.
        val resolved = Payment("₿alice@example.com").resolveBip353()
        assertEquals("bitcoin:$btc?lno=lno1qcp4", resolved.bip321().toString())
    }

    @Test
    fun eachFormHasItsKindAndOnlyItsAccessor() {
        val inv = invoice("lntb10u")
        val get = mapOf<PaymentKind, (Payment) -> Any?>(
            BITCOIN_ADDRESS to { it.bitcoinAddress() }, LIQUID_ADDRESS to { it.liquidAddress() },
            LIGHTNING_INVOICE to { it.lightningInvoice() }, LIGHTNING_OFFER to { it.lightningOffer() }, LN_URL to { it.lnurl() },
            BIP353 to { it.bip353() }, BIP21 to { it.bip21() }, BIP321 to { it.bip321() }, LIQUID_BIP21 to { it.liquidBip21() },
        )
        for ((text, kind) in listOf(
            "lightning:$inv" to LIGHTNING_INVOICE, "lno1qcp4256ypq" to LIGHTNING_OFFER, lnurl to LN_URL,
            "₿alice@example.com" to BIP353, "bitcoin:$btc?amount=0.1" to BIP21, "bitcoin:$btc?amount=1&lightning=$inv" to BIP321,
            "bitcoin:?lno=lno1qcp4" to BIP321, "liquidnetwork:$lq?amount=1" to LIQUID_BIP21, btc to BITCOIN_ADDRESS,
            "1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa" to BITCOIN_ADDRESS, lq to LIQUID_ADDRESS,
        )) {
            val p = Payment(text)
            assertEquals(kind, p.kind(), text)
            // Exactly one accessor answers non-null: the one for the detected kind.
            for ((k, f) in get) assertEquals(k == kind, f(p) != null, "$text: $k")
            // Accessors return the text without the lightning: scheme or the ₿ prefix, so both are
            // stripped before comparing.
            val shown = text.removePrefix("lightning:").removePrefix("₿")
            if (kind != LIQUID_ADDRESS) assertEquals(shown, get[kind]!!(p).toString())
            // lightningPayment is non-null only for the three lightning kinds. A BIP321 text with
            // a lightning parameter still yields null.
            assertEquals(if (kind in setOf(LIGHTNING_INVOICE, LIGHTNING_OFFER, LN_URL)) shown else null, p.lightningPayment()?.toString())
        }
    }

    @Test
    fun amountFollowsTheMultiplier() {
        // No letter means whole bitcoin, and m, u, n and p scale it down. For example, 20n is 20 ×
        // 0.1 sat = 2, and 20000p is 20000 × 0.0001 sat = 2.
        for ((hrp, sats) in mapOf("lnbc1" to 100000000uL, "lnbc2m" to 200000uL, "lnbc3u" to 300uL, "lnbc20n" to 2uL, "lnbc20000p" to 2uL))
            assertEquals(sats, Invoice(invoice(hrp)).amountSats(), hrp)
    }

    @Test
    fun badTextsAndLookupsThrow() {
        // Only the last checksum character changes, so this text fails on its checksum alone.
        val bad = btc.dropLast(1) + if (btc.last() == 'q') 'p' else 'q'
        for (text in listOf("hello", bad, "lightning:$btc", "bitcoin:$lq", "bitcoin:?amount=1", "liquidnetwork:$btc",
            "11A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa", "@example.com", "alice@example.com?x"))
            assertThrows(LwkException::class.java, { Payment(text) }, text)
        // 15p is 15 × 0.0001 sat = 1.5 millisatoshi, which is not a whole millisatoshi.
        for (text in listOf("hello", btc, lnurl, invoice("lnxy1"), invoice("lnbc15p"), "lni1B")) assertThrows(LwkException::class.java, { Invoice(text) }, text)
        assertThrows(LwkException::class.java) { Invoice("lni1qcp4").amountSats() }
        // The hrp lnbc has no amount digits, so asking for an amount throws.
        assertThrows(LwkException::class.java) { Invoice(invoice("lnbc")).amountSats() }
        assertThrows(LwkException::class.java) { Payment(btc).resolveLnurlInfo() }
        val pay = Payment(lnurl)
        assertThrows(LwkException::class.java) { pay.fetchLnurlInvoice(pay.resolveLnurlInfo(), 0uL) }
        assertThrows(LwkException::class.java) { Payment("bob@example.com").resolveBip353() }
        assertThrows(LwkException::class.java) { Payment(btc).resolveBip353() }
    }

    private fun <T> roundTrip(s: KSerializer<T>, values: List<T>) =
        values.forEach { assertEquals(it, Json.decodeFromString(s, Json.encodeToString(s, it))) }

    @Test
    fun kindsAndStatesRoundTripThroughJson() {
        assertEquals("\"LN_URL\"", Json.encodeToString(PaymentKind.serializer(), LN_URL))
        roundTrip(PaymentKind.serializer(), PaymentKind.entries)
        roundTrip(PaymentState.serializer(), PaymentState.entries)
    }
}
