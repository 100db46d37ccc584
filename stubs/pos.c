/*
 * Stand-in for the native core of the lwk bindings: point-of-sale configuration (not yet written).
 */
#include "lwk.h"

LWK_OBJECT(posconfig)
LWK_OBJECT(currencycode)

void *uniffi_lwk_fn_constructor_posconfig_new(void *a, void *b, RustBuffer c, RustBuffer d, RustCallStatus *st) {
    (void)a; (void)b; (void)c; (void)d;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return NULL;
}

void *uniffi_lwk_fn_method_posconfig_currency(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return NULL;
}

void *uniffi_lwk_fn_method_posconfig_descriptor(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_posconfig_encode(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_posconfig_show_description(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_posconfig_show_gear(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_currencycode_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_currencycode_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: point-of-sale configuration");
    return (RustBuffer){0};
}
