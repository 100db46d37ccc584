/*
 * A nullable BIP21 URI is a tag byte, then its eight-byte pointer.
 */
package lwk

public object FfiConverterOptionalTypeBip21 : FfiConverterOptional<Bip21>(FfiConverterTypeBip21)
