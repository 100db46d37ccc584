package lwk

/**
 * Where a client takes its access token from: nowhere, a fixed token, or a login server.
 */
sealed class TokenProvider {
    object None : TokenProvider()

    data class Static(val `token`: kotlin.String) : TokenProvider()

    /**
     * Because this is a data class, toString() prints clientSecret, so keep these values out of
     * logs.
     */
    data class Blockstream(
        val `url`: kotlin.String,
        val `clientId`: kotlin.String,
        val `clientSecret`: kotlin.String,
    ) : TokenProvider()

    companion object
}
