/*
 * Webhooks cross as pointers, written as eight bytes inside buffers.
 */
package lwk

public object FfiConverterTypeWebHook : FfiConverterObject<WebHook>(::WebHook, WebHook::uniffiClonePointer)
