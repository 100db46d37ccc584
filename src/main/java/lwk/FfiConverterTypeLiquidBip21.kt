/*
 * Liquid payment URIs cross as pointers and are wrapped as LiquidBip21 when lifted.
 */
package lwk

public object FfiConverterTypeLiquidBip21 : FfiConverterObject<LiquidBip21>(::LiquidBip21, LiquidBip21::uniffiClonePointer)
