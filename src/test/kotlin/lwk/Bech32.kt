package lwk

/** Bytes as 5-bit groups, the last padded with zeros. */
internal fun to5(b: ByteArray) =
    b.joinToString("") { (it.toInt() and 255).toString(2).padStart(8, '0') }.chunked(5).map { it.padEnd(5, '0').toInt(2) }

/** A bech32 text (BIP173) of hrp and 5-bit data, for the tests' own inputs. */
internal fun bech32(hrp: String, data: List<Int>): String {
    // These are the five BIP173 checksum generator constants.
    val gen = intArrayOf(0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3)
    // Polymod over the expanded hrp, a zero separator, the data and six zero slots. The final xor
    // 1 is the bech32 constant.
    val mod = (hrp.map { it.code shr 5 } + 0 + hrp.map { it.code and 31 } + data + List(6) { 0 }).fold(1) { c, v ->
        (0..4).fold((c and 0x1ffffff) shl 5 xor v) { r, i -> if ((c ushr 25) shr i and 1 == 1) r xor gen[i] else r }
    } xor 1
    // Appends six 5-bit checksum groups, most significant first.
    return hrp + "1" + (data + List(6) { mod shr 5 * (5 - it) and 31 }).joinToString("") { "qpzry9x8gf2tvdw0s3jn54khce6mua7l"[it].toString() }
}
