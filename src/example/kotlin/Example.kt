package lwk.example

import lwk.LwkException
import lwk.Precision

/**
 * One short walk through the library's jobs; the README runs it.
 */
fun main() {
    // Amounts: satoshis shown with a precision, and parsed back.
    println("1050 sats at precision 2: " + Precision(2u).satsToString(1050))
    println("0.00000001 at precision 8: " + Precision(8u).stringToSats("0.00000001") + " sats")
    try {
        Precision(9u)
    } catch (e: LwkException) {
        println("Precision(9): " + e.message)
    }
}
