/*
 * Asset id strings map to signed 64-bit values, eight bytes each.
 */
package lwk

internal object FfiConverterMapTypeAssetIdLong : FfiConverterMap<AssetId, Long>(FfiConverterString, FfiConverterLong)
