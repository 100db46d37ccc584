/*
 * Drives a watch-only wallet with unsigned transactions built in hex by tx, whose ids txid
 * recomputes, so only the last test needs a server. fund pays 10000 of asset to external address
 * 0, plus a 100 fee output. spend takes fund's output 0 and pays 9000 to a foreign script, 900
 * change to internal address 0, and a 100 fee. wallet builds a fresh wallet, backed by a legacy
 * file store when given a directory. The tests check history order, balances, pagination, UTXO
 * tracking, the address gap, reloading, errors and Electrum scanning.
 */
package lwk

import java.nio.file.Files
import java.security.MessageDigest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class WalletTest {
    private val desc = WolletDescriptor("ct(slip77(0a1b),elwpkh(tpubDC8msFGeGuwnKG9Upg7DM2b4DaRqg3CUZa5g8v2SRQ6K4NSkxUgd7HsL2XVWbVm39yBA4LAxysQAm397zwQSQoQgewGiYZqrA9DsP4zbQ1M/<0;1>/*))")
    private val asset = "5ac9f65c0efcc4775e0baec4ec03abdde22473cd3cf33c0419ca290e0751b225"
    private val other = "0014" + "ee".repeat(20)

    private fun spk(chain: Chain, i: UInt) = desc.scriptPubkey(chain, i).toString()
    /**
     * Reverses the byte order, turning a displayed id or a big-endian number into the
     * little-endian order the serialization uses.
     */
    private fun rev(hex: String) = hex.chunked(2).reversed().joinToString("")

    /** An unsigned transaction: inputs (txid, vout), explicit outputs (script hex, value) of `asset`. */
    private fun tx(ins: List<Pair<String, Int>>, outs: List<Pair<String, Long>>): String =
        "0200000000" + "%02x".format(ins.size) +
            ins.joinToString("") { (id, v) -> rev(id) + rev("%08x".format(v)) + "00ffffffff" } +
            "%02x".format(outs.size) +
            outs.joinToString("") { (s, v) -> "01" + rev(asset) + "01" + "%016x".format(v) + "00" + "%02x".format(s.length / 2) + s } +
            "00000000"

    /** The id: double SHA-256 of the serialization (no witness), shown byte-reversed. */
    private fun txid(hex: String): String {
        val sha = MessageDigest.getInstance("SHA-256")
        val once = sha.digest(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        return sha.digest(once).reversed().joinToString("") { "%02x".format(it) }
    }

    /**
     * An empty script with 100 makes the fee output; TxTest shows that an empty script counts as a
     * fee.
     */
    private val fund = tx(listOf("cc".repeat(32) to 3), listOf(spk(Chain.EXTERNAL, 0u) to 10000L, "" to 100L))
    /**
     * spend consumes fund's 10000, so the wallet's net change is -9000 - 100 = -9100, and 900
     * returns as change.
     */
    private val spend = tx(listOf(txid(fund) to 0), listOf(other to 9000L, spk(Chain.INTERNAL, 0u) to 900L, "" to 100L))

    private fun wallet(dir: String? = null) = WolletBuilder(Network.testnet(), desc).apply { dir?.let { withLegacyFsStore(it) } }.build()

    @Test
    fun walletFollowsItsTransactions() {
        val w = wallet()
        w.applyTransaction(Transaction(fund))
        val t = w.transactions().single()
        assertEquals(txid(fund), t.txid().toString())
        assertEquals(mapOf(asset to 10000L), t.balance())
        assertEquals(100UL, t.fee())
        assertEquals("incoming", t.type())
        // Applied locally but never mined, so there is no height.
        assertNull(t.height())
        // The fee output yields null among the outputs.
        val (out, fee) = t.outputs()
        assertEquals(asset to 10000UL, out!!.unblinded().let { it.asset() to it.value() })
        assertNull(fee)

        w.applyTransaction(Transaction(spend))
        val txs = w.transactions()
        assertEquals(listOf(txid(spend), txid(fund)), txs.map { it.txid().toString() })
        assertEquals("outgoing", txs[0].type())
        assertEquals(mapOf(asset to -9100L), txs[0].balance())
        assertEquals(10000UL, txs[0].inputs().single()!!.unblinded().value())
        // Offset 1 with page size 1 gives the second newest transaction, fund.
        assertEquals(listOf(txid(fund)), w.transactionsPaginated(1u, 1u).map { it.txid().toString() })
        // The wallet owns two outputs: fund's 10000 and spend's 900 change.
        assertEquals(2, w.txos().size)
        assertEquals(listOf(900UL), w.utxos().map { it.unblinded().value() })
        assertEquals(mapOf(asset to 900UL), w.balance())
    }

    @Test
    fun paginationStaysInBounds() {
        val w = wallet()
        listOf(fund, spend).forEach { w.applyTransaction(Transaction(it)) }
        assertEquals(2, w.transactionsPaginated(0u, 5u).size)
        assertEquals(txid(spend), w.transactionsPaginated(0u, 1u).single().txid().toString())
        // A huge page size returns only what remains after the offset.
        assertEquals(txid(fund), w.transactionsPaginated(1u, UInt.MAX_VALUE).single().txid().toString())
        assertTrue(w.transactionsPaginated(2u, 1u).isEmpty())
        // An offset past the end gives an empty list rather than an error.
        assertTrue(w.transactionsPaginated(UInt.MAX_VALUE, 2u).isEmpty())
    }

    @Test
    fun onlyTheSpentOutpointLeavesUtxosAndOwnershipFollowsTheGap() {
        val w = wallet()
        val two = tx(listOf("dd".repeat(32) to 0), listOf(spk(Chain.EXTERNAL, 5u) to 700L, spk(Chain.EXTERNAL, 19u) to 300L))
        w.applyTransaction(Transaction(two))
        // Owning index 19 moves the next unused external address to 20.
        assertEquals(20u, w.address(null).index())
        // Spends only output 1, the 300 at index 19, which leaves output 0's 700.
        w.applyTransaction(Transaction(tx(listOf(txid(two) to 1), listOf(other to 300L))))
        assertEquals(listOf(700UL), w.utxos().map { it.unblinded().value() })
        assertEquals(mapOf(asset to 700UL), w.balance())
        // Neither a stranger's payment nor one past the gap (20 after index 19) belongs to the wallet.
        w.applyTransaction(Transaction(tx(listOf("ee".repeat(32) to 0), listOf(other to 5L, spk(Chain.EXTERNAL, 40u) to 5L))))
        assertEquals(2, w.transactions().size)
        // Index 39 lies within 20 of the highest used index 19, so it is owned, and the next
        // unused address becomes 40.
        w.applyTransaction(Transaction(tx(listOf("ee".repeat(32) to 1), listOf(spk(Chain.EXTERNAL, 39u) to 5L))))
        assertEquals(3, w.transactions().size)
        assertEquals(40u, w.address(null).index())
    }

    @Test
    fun storeReloadsAppliedTransactions() {
        val dir = Files.createTempDirectory("wallet").resolve("store").toString()
        // The first wallet is discarded at once, so its transaction must already be stored for the
        // second wallet to load it.
        wallet(dir).applyTransaction(Transaction(fund))
        val again = wallet(dir)
        assertEquals(listOf(txid(fund)), again.transactions().map { it.txid().toString() })
        assertEquals(mapOf(asset to 10000UL), again.balance())
        // A wallet without a directory starts empty.
        assertTrue(wallet().transactions().isEmpty())
    }

    @Test
    fun errorsReachTheCaller() {
        assertThrows<LwkException> { wallet().transaction(Txid(txid(fund))) }
        assertThrows<LwkException> { WolletDescriptor("elwpkh") }
        // 0x80000000 is the first hardened index, and it is refused here.
        assertThrows<LwkException> { desc.scriptPubkey(Chain.EXTERNAL, 0x80000000u) }
        assertThrows<LwkException> { ElectrumClient("localhost", false, false) }
        assertThrows<LwkException> { Pset("cHNidP8B") } // "psbt\xff\x01": not a PSET
    }

    @Test
    fun electrumServesBroadcastTransactions() {
        val client = ElectrumClient("localhost:50001", false, false)
        val id = ElectrumClient("localhost:50001", true, true).broadcast(Transaction(fund))
        // The server's id matches the locally computed hash, which confirms that tx and txid agree
        // with real serialization.
        assertEquals(txid(fund), id.toString())
        val waited = wallet().waitForTx(id, client)
        assertNotNull(waited.height())
        assertNotNull(waited.timestamp())

        val w = wallet()
        val update = client.fullScan(w)!!
        w.applyUpdate(update)
        assertEquals(waited.height(), w.transaction(id).height())
        // After the update is applied, a second full scan finds nothing new and returns null.
        assertNull(client.fullScan(w))

        val start = System.nanoTime()
        assertThrows<LwkException> { w.waitForTx(Txid("ab".repeat(32)), client) }
        // For an unknown txid, waitForTx gives up with an error in under ten seconds.
        assertTrue(System.nanoTime() - start < 10_000_000_000)
    }
}
