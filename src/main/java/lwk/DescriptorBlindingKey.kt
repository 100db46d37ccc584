package lwk

/**
 * The kinds of blinding key a descriptor can carry.
 */
enum class DescriptorBlindingKey {
    /**
     * Entry order sets the ordinals, so reordering changes them.
     */
    SLIP77,
    SLIP77_RAND,
    ELIP151;
    companion object
}
