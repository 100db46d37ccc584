/*
 * A nullable asset id is encoded exactly like a nullable string.
 */
package lwk

public object FfiConverterOptionalTypeAssetId : FfiConverterOptional<AssetId>(FfiConverterString)
