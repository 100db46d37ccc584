package lwk.example

import lwk.*

/**
 * One short walk through what the library does; the README runs it.
 */
fun main() {
    // Amounts: satoshis shown with a precision, and parsed back.
    println("1050 sats at precision 2: " + Precision(2u).satsToString(1050))
    // Only LwkException is caught around this check; any other throwable escapes and ends main.
    println("0.00000001 at precision 8: " + Precision(8u).stringToSats("0.00000001") + " sats")
    try {
        Precision(9u)
    } catch (e: LwkException) {
        println("Precision(9): " + e.message)
    }

    // An explicit output, and the inputs of a transaction.
    val out = TxOut.fromExplicit(Script("0014" + "11".repeat(20)), "22".repeat(32), 5000uL)
    println("explicit output: asset ${out.asset()}, value ${out.value()}, address ${out.unconfidentialAddress(Network.mainnet())}")
    val asset = "25b251070e29ca19043cf33ccd7324e2ddab03ecc4ae0b5e77c4fc0e5cf6c95a"
    val desc = WolletDescriptor("ct(slip77(0a1b),elwpkh(tpubDC8msFGeGuwnKG9Upg7DM2b4DaRqg3CUZa5g8v2SRQ6K4NSkxUgd7HsL2XVWbVm39yBA4LAxysQAm397zwQSQoQgewGiYZqrA9DsP4zbQ1M/<0;1>/*))")
    val spk = desc.scriptPubkey(Chain.EXTERNAL, 0u).toString()
    // Output values are 0x2710 = 10000 and 0x64 = 100 sats; the script length byte 0x16 = 22 must
    // equal spk's byte length.
    val tx = Transaction("020000000001" + "cc".repeat(32) + "0000000000ffffffff02" + "01${asset}0100000000000027100016$spk" +
        "01${asset}01000000000000006400" + "00" + "00000000")
    // The count byte 01 after the version and the 00 flag gives exactly one input.
    for (input in tx.inputs()) println("input ${input.outpoint()}, sequence ${input.sequence()}")

    // A watch-only wallet, fed through an in-process Electrum server.
    val wollet = WolletBuilder(Network.testnet(), desc).build()
    // Plain TCP: TLS and domain validation are both off.
    val client = ElectrumClient("localhost:50001", false, false)
    val wtx = wollet.waitForTx(client.broadcast(tx), client)
    println("wallet tx ${wtx.txid()}: ${wtx.type()} ${wtx.balance()} fee ${wtx.fee()} height ${wtx.height()}")
    println("wallet balance ${wollet.balance()}, next address ${wollet.address(null).address()}")

    // Lightning invoices and payment texts.
    println("invoice amount: " + Invoice("lnbc2500u1qpzry9x8gf2tvdw0s3jn54khce6muaszej7f").amountSats() + " sats")
    for (text in listOf("bitcoin:?lno=lno1qcp4", "₿alice@example.com", "lnurl1dp68gurn8ghj77pwv4uxzmtsd3jj7uqaxl7u2")) {
        println("payment kind of $text: " + Payment(text).kind())
    }
    val lnurl = Payment("lnurl1dp68gurn8ghj77pwv4uxzmtsd3jj7uqaxl7u2")
    // The info is resolved first because fetching the invoice takes it as an argument.
    println("LNURL invoice for 1000 sats: " + lnurl.fetchLnurlInvoice(lnurl.resolveLnurlInfo(), 1000uL).lightningInvoice())

    // Swaps: receive through a reverse swap, then pay its invoice through a submarine swap.
    val session = BoltzSession(BoltzSessionBuilder(Network.testnet(), AnyClient.fromElectrum(client)))
    val address = wollet.address(null).address()
    val swap = session.invoice(50000uL, "coffee", address)
    println("swap ${swap.swapId()}: invoice ${swap.bolt11Invoice()}, fee ${swap.fee()} sats")
    // Template parts run left to right: three advances in order, then claimTxid.
    println("advance: ${swap.advance()}, ${swap.advance()}, ${swap.advance()}; claim txid ${swap.claimTxid()}")
    // !! throws NullPointerException if the parsed text is not a lightning payment.
    val pay = session.preparePay(Payment(swap.bolt11Invoice().toString()).lightningPayment()!!, address)
    println("pay: send ${pay.uriAmount()} sats to ${pay.uri()}")

    // A point-of-sale configuration.
    println("point of sale: " + PosConfig(desc, CurrencyCode("EUR"), showGear = true).encode())
}
