package lwk

/**
 * The single-signature script kinds.
 */
enum class Singlesig {
    /**
     * Declared order sets the ordinals: WPKH is 0, SH_WPKH is 1.
     */
    WPKH,
    SH_WPKH;
    companion object
}
