/*
 * Stand-in for the native core of the lwk bindings: point-of-sale configuration. A configuration
 * keeps what it was given; its encoding is base64url (no padding) of its fields as JSON.
 */
#include "lwk.h"

#include <ctype.h>
#include <stdlib.h>
#include <string.h>

typedef struct { Obj o; void *descriptor; Text *currency; int gear, description; } PosConfig; /* flags: -1 unset */

LWK_OBJECT(posconfig)
LWK_OBJECT(currencycode)

static void pos_drop(void *self) {
    obj_unref(((PosConfig *)self)->descriptor);
    obj_unref(((PosConfig *)self)->currency);
}

static int opt_bool(RustBuffer b) {
    R r = r_of(b);
    int v = r_u8(&r) ? r_u8(&r) : -1;
    r_done(&r);
    return v;
}

void *uniffi_lwk_fn_constructor_posconfig_new(void *descriptor, Text *currency, RustBuffer gear, RustBuffer description,
                                              RustCallStatus *st) {
    (void)st;
    PosConfig *c = obj_new(sizeof(PosConfig), pos_drop);
    c->descriptor = descriptor;
    c->currency = currency;
    c->gear = opt_bool(gear);
    c->description = opt_bool(description);
    return c;
}

GETTER(posconfig_currency, void *, PosConfig, obj_ref(x->currency))
GETTER(posconfig_descriptor, void *, PosConfig, obj_ref(x->descriptor))

RustBuffer uniffi_lwk_fn_method_wolletdescriptor_uniffi_trait_display(void *d, RustCallStatus *st);

RustBuffer uniffi_lwk_fn_method_posconfig_encode(PosConfig *c, RustCallStatus *st) {
    char *desc = rb_take_str(uniffi_lwk_fn_method_wolletdescriptor_uniffi_trait_display(obj_ref(c->descriptor), st));
    W w = {0};
    w_bytes(&w, "{\"descriptor\":\"", 15);
    for (char *p = desc; *p; p++) {
        if (*p == '"' || *p == '\\') w_u8(&w, '\\');
        w_u8(&w, (uint8_t)*p);
    }
    char *rest = str_printf("\",\"currency\":\"%s\"%s%s%s%s}", c->currency->text, c->gear < 0 ? "" : ",\"show_gear\":",
                            c->gear < 0 ? "" : c->gear ? "true" : "false", c->description < 0 ? "" : ",\"show_description\":",
                            c->description < 0 ? "" : c->description ? "true" : "false");
    w_bytes(&w, rest, strlen(rest));
    char *enc = base64_encode(w.data, w.len, 1);
    RustBuffer out = rb_own(enc);
    free(rest);
    free(w.data);
    free(desc);
    obj_unref(c);
    return out;
}

static RustBuffer flag(int v) {
    W w = {0};
    w_u8(&w, v >= 0);
    if (v >= 0) w_u8(&w, (uint8_t)v);
    return w_done(&w);
}

GETTER(posconfig_show_description, RustBuffer, PosConfig, flag(x->description))
GETTER(posconfig_show_gear, RustBuffer, PosConfig, flag(x->gear))

/* A currency code is three letters. */
void *uniffi_lwk_fn_constructor_currencycode_new(RustBuffer code, RustCallStatus *st) {
    char *s = rb_take_str(code);
    int ok = strlen(s) == 3 && isalpha((unsigned char)s[0]) && isalpha((unsigned char)s[1]) && isalpha((unsigned char)s[2]);
    Text *t = NULL;
    if (ok) {
        for (int i = 0; i < 3; i++) s[i] = (char)toupper((unsigned char)s[i]);
        t = text_new(s);
    } else {
        set_error(st, "'%s' is not a three-letter currency code", s);
    }
    free(s);
    return t;
}

GETTER(currencycode_uniffi_trait_display, RustBuffer, Text, rb_str(x->text))
