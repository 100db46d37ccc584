package lwk

/**
 * The two chains of a wallet descriptor: receiving addresses and change.
 */
enum class Chain {
    /**
     * Reordering these entries changes their ordinals.
     */
    EXTERNAL,
    INTERNAL;
    companion object
}
