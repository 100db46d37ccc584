/*
 * Builds transactions and outputs from hand-written hex and checks what the native parsers read
 * back. tx is a fixed transaction laid out as the comment above it describes, and hex renders an
 * int range as two-digit hex bytes. The tests read back an explicit output and the transaction's
 * inputs. They also show that an empty-script output counts as a fee with no address, and that
 * malformed hex or short byte strings are refused.
 */
package lwk

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TxTest {
    private fun hex(bytes: Iterable<Int>) = bytes.joinToString("") { "%02x".format(it) }
    /**
     * Bytes 0xa0 to 0xbf, 32 of them, form a 64-digit asset id.
     */
    private val asset = hex(0xa0 until 0xc0)
    /**
     * A witness v0 script: opcode 00, a push of 0x14 = 20 bytes, then bytes 1 to 20.
     */
    private val script = "0014" + hex(1..20)

    // Version 2, flag 0, two inputs (txid, vout, empty script, sequence, all little-endian),
    // one output with explicit asset and value, null nonce and a witness v0 script, locktime 0.
    private val tx = "02000000" + "00" + "02" +
        hex(0 until 32) + "01000000" + "00" + "feffffff" +
        hex(32 until 64) + "07000000" + "00" + "ffffffff" +
        "01" + "01" + hex(0 until 32) + "01" + "0000000000001388" + "00" + "16" + script +
        "00000000"

    @Test
    fun explicitOutputAndTransactionInputsReadBack() {
        val out = TxOut.fromExplicit(Script(script), asset, 5000uL)
        assertEquals(asset, out.asset())
        assertEquals(5000uL, out.value())
        assertFalse(out.isFee())
        assertFalse(out.isPartiallyBlinded())
        assertEquals(script, out.scriptPubkey().toString())
        assertTrue(out.unconfidentialAddress(Network.mainnet())!!.toString().startsWith("ex1q"))
        assertTrue(out.unconfidentialAddress(Network.testnet())!!.toString().startsWith("tex1q"))
        // The output is explicit, and unblinding it with this key throws.
        assertThrows<LwkException> { out.unblind(SecretKey.fromBytes(ByteArray(32) { 1 })) }

        val t = Transaction(tx)
        assertEquals(tx, t.toString())
        assertEquals(
            listOf(hex(31 downTo 0) + ":1" to 0xfffffffeu, hex(63 downTo 32) + ":7" to 0xffffffffu),
            t.inputs().map { it.outpoint().toString() to it.sequence() },
        )
    }

    @Test
    fun feeOutputHasNoAddress() {
        val fee = TxOut.fromExplicit(Script(""), asset, 30uL)
        assertTrue(fee.isFee())
        assertNull(fee.unconfidentialAddress(Network.mainnet()))
    }

    @Test
    fun badTextIsRefused() {
        assertThrows<LwkException> { Script("001") }
        assertThrows<LwkException> { Script("00zz") }
        assertThrows<LwkException> { Transaction(tx.dropLast(2)) }
        assertThrows<LwkException> { Transaction(tx + "00") }
        assertThrows<LwkException> { Transaction(tx.replaceFirst("02000000", "0200000g")) }
        // Dropping one byte leaves 31 bytes, which is too short for a txid.
        assertThrows<LwkException> { Txid(asset.drop(2)) }
        assertThrows<LwkException> { SecretKey.fromBytes(ByteArray(31)) }
        assertThrows<RuntimeException> { TxOut.fromExplicit(Script(script), asset.drop(2), 1uL) }
        assertThrows<RuntimeException> { TxOut.fromExplicit(Script(script), asset.dropLast(1) + "x", 1uL) }
    }
}
