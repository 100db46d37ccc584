package lwk

/**
 * The assets a swap moves between.
 */
enum class SwapAsset {
    /**
     * Ordinals follow declaration order: LIGHTNING is 0, BITCOIN is 1, LIQUID is 2.
     */
    LIGHTNING,
    BITCOIN,
    LIQUID;
    companion object
}
