/*
 * Runs Boltz swap sessions against an Electrum server at localhost:50001, with app-side callbacks
 * for storage and logging. MemStore records every get, put and remove in calls, and Log keeps each
 * message prefixed by its level, so tests can check when and in what order the session uses them.
 * The tests trace a receive swap through advance to SUCCESS and prepare a pay swap. They also
 * check that callback exceptions reach the caller as LwkException, that the builder converter
 * keeps every field, and that callback handles are freed with their last owner.
 */
package lwk

import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SwapTest {
    class MemStore : ForeignStore {
        val map = HashMap<String, ByteArray>()
        val calls = ArrayList<String>()
        /**
         * The get is recorded after the lookup, whether or not the key exists.
         */
        override fun get(key: String): ByteArray? = map[key].also { calls += "get $key" }
        override fun put(key: String, value: ByteArray) { calls += "put $key"; map[key] = value }
        override fun remove(key: String) { calls += "remove $key"; map.remove(key) }
    }

    class Log : Logging {
        val lines = ArrayList<String>()
        override fun log(level: LogLevel, message: String) { lines += "$level $message" }
    }

    // A testnet witness v0 address whose 20-byte program is all zero.
    val address = Payment(bech32("tex", List(33) { 0 })).liquidAddress()!!

    /**
     * Every parameter defaults to null, so only the values a test gives are set on the builder.
     */
    fun session(store: ForeignStoreLink? = null, log: Logging? = null, timeoutAdvance: ULong? = null) = BoltzSession(
        BoltzSessionBuilder(
            Network.testnet(), AnyClient.fromElectrum(ElectrumClient("localhost:50001", false, false)),
            logging = log, timeoutAdvance = timeoutAdvance, store = store,
        )
    )

    @Test
    fun swapsRunThroughTheAppsLoggingAndStore() {
        val store = MemStore()
        val log = Log()
        val s = session(ForeignStoreLink(store), log)
        val r = s.invoice(50000uL, "coffee", address)
        val id = r.swapId()
        assertEquals(50000uL, Invoice(r.bolt11Invoice().toString()).amountSats())
        assertEquals(125uL, r.boltzFee())
        assertTrue(r.fee()!! > r.boltzFee()!!)
        assertNull(r.lockupTxid())
        assertNull(r.claimTxid())
        assertTrue(r.serialize().contains(id))
        // Each advance moves one step: first the lockup txid appears, then the claim txid, then
        // SUCCESS.
        assertEquals(PaymentState.CONTINUE, r.advance())
        assertEquals(64, r.lockupTxid()!!.length)
        assertNull(r.claimTxid())
        assertEquals(PaymentState.CONTINUE, r.advance())
        assertEquals(64, r.claimTxid()!!.length)
        assertEquals(PaymentState.SUCCESS, r.advance())
        // The store sees one get, three puts and one remove, all under the swap id, so it ends
        // empty once the swap succeeds.
        assertEquals(listOf("get", "put", "put", "put", "remove").map { "$it $id" }, store.calls)
        assertEquals(4, log.lines.count { it.startsWith("INFO") && it.contains(id) })
        assertTrue(store.map.isEmpty())
        assertTrue(s.invoice(1000uL, null, address).completePay())

        val lightning = Payment(r.bolt11Invoice().toString()).lightningPayment()!!
        val p = s.preparePay(lightning, address)
        assertTrue(p.uri().startsWith("liquidnetwork:${p.lockupAddress()}?amount="))
        assertEquals(p.lockupAddress(), p.uriAddress().toString())
        // The URI asks the payer for the invoice amount plus the swap fee: 50000 + fee.
        assertEquals(50000uL + p.fee()!!, p.uriAmount())
        p.setLockupTxid("ab".repeat(32))
        assertTrue(p.completePay())
        assertEquals("ab".repeat(32), p.lockupTxid())
        assertNull(p.refundTxid())
        assertTrue(store.map.isEmpty())
    }

    @Test
    fun payWaitsForItsLockupAndNeedsAnAmount() {
        // With timeoutAdvance at 1, advance gives up after at least a second while no lockup txid
        // is set, as the timing check shows.
        val s = session(timeoutAdvance = 1uL)
        val invoice = s.invoice(2000uL, null, address).bolt11Invoice().toString()
        val p = s.preparePay(Payment(invoice).lightningPayment()!!, address)
        val start = System.nanoTime()
        assertThrows<LwkException> { p.advance() }
        assertTrue(System.nanoTime() - start >= 1_000_000_000L)
        p.setLockupTxid("01".repeat(32))
        assertEquals(PaymentState.CONTINUE, p.advance())
        assertEquals(PaymentState.CONTINUE, p.advance())
        assertEquals(PaymentState.SUCCESS, p.advance())
        assertThrows<LwkException> { p.setLockupTxid("not a txid") }

        // 52 groups under hrp lntb, with no amount digits, make an invoice without an amount, and
        // preparePay refuses it.
        val noAmount = Payment(bech32("lntb", List(52) { it % 32 })).lightningPayment()!!
        assertThrows<LwkException> { s.preparePay(noAmount, address) }
    }

    @Test
    fun callbackErrorsReachTheCaller() {
        // Delegates to a MemStore but fails every put, so the first write made by invoice throws.
        val failing = object : ForeignStore by MemStore() {
            override fun put(key: String, value: ByteArray) = throw LwkException("disk full")
        }
        val e = assertThrows<LwkException> { session(ForeignStoreLink(failing)).invoice(1000uL, null, address) }
        assertEquals("disk full", e.message)

        val broken = object : Logging {
            override fun log(level: LogLevel, message: String) = throw IllegalStateException("log closed")
        }
        // A non-LwkException thrown by the logger comes back as LwkException, and its message
        // contains the original text.
        val f = assertThrows<LwkException> { session(log = broken).invoice(1000uL, null, address) }
        assertTrue(f.message!!.contains("log closed"))
    }

    @Test
    fun builderConverterKeepsFieldOrder() {
        val b = BoltzSessionBuilder(
            Network.testnet(), AnyClient.fromElectrum(ElectrumClient("localhost:50001", false, false)),
            7uL, null, Log(), true, 9uL, 11u, "ref", "api", "electrum", true, ForeignStoreLink(MemStore()),
        )
        val buf = java.nio.ByteBuffer.allocate(FfiConverterTypeBoltzSessionBuilder.allocationSize(b).toInt())
        FfiConverterTypeBoltzSessionBuilder.write(b, buf)
        assertFalse(buf.hasRemaining())
        buf.flip()
        val read = FfiConverterTypeBoltzSessionBuilder.read(buf)
        assertFalse(buf.hasRemaining())
        // The object fields are copied back before comparing, because they are checked by pointer
        // below rather than by equality.
        assertEquals(b, read.copy(network = b.network, client = b.client, store = b.store))
        assertEquals(b.network.pointer, read.network.pointer)
        assertEquals(b.client.pointer, read.client.pointer)
        assertEquals(b.store!!.pointer, read.store!!.pointer)
    }

    @Test
    fun callbackObjectsAreReleasedWithTheirLastReference() {
        val stores = FfiConverterTypeForeignStore.handleMap
        val logs = FfiConverterTypeLogging.handleMap
        val store = MemStore()
        val log = Log()
        // Handles are given in sequence: the next ones are one past these.
        val hs = stores.insert(store).also { stores.remove(it) } + 1
        val hl = logs.insert(log).also { logs.remove(it) } + 1
        val link = ForeignStoreLink(store)
        val s = session(link, log)
        assertSame(store, stores.get(hs))
        assertSame(log, logs.get(hl))
        // Destroying the session frees the logger handle, but the store handle stays while the
        // link still holds it.
        s.destroy()
        assertThrows<InternalError> { logs.get(hl) }
        assertSame(store, stores.get(hs))
        link.destroy()
        assertThrows<InternalError> { stores.get(hs) }
    }
}
