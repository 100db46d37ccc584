package lwk

/**
 * What a swap session is opened with, in the order its converter writes the fields.
 */
data class BoltzSessionBuilder(
    var `network`: Network,
    var `client`: AnyClient,
    var `timeout`: kotlin.ULong? = null,
    var `mnemonic`: Mnemonic? = null,
    var `logging`: Logging? = null,
    var `polling`: kotlin.Boolean = false,
    var `timeoutAdvance`: kotlin.ULong? = null,
    var `nextIndexToUse`: kotlin.UInt? = null,
    var `referralId`: kotlin.String? = null,
    var `apiUrl`: kotlin.String? = null,
    var `bitcoinElectrumClientUrl`: kotlin.String? = null,
    var `randomPreimages`: kotlin.Boolean = false,
    var `store`: ForeignStoreLink? = null,
) {
    /**
     * The empty companion lets extension functions be declared on BoltzSessionBuilder.Companion,
     * since Kotlin creates no companion unless one is declared.
     */
    companion object
}
