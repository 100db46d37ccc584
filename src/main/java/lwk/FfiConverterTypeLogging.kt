/*
 * Loggers cross as Long handles kept in this converter's handle map.
 */
package lwk

public object FfiConverterTypeLogging : FfiConverterCallbackInterface<Logging>()
