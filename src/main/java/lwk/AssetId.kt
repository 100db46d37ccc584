package lwk

/**
 * An asset id, as 64 hex digits.
 */
public typealias AssetId = String
