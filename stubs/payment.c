/*
 * Stand-in for the native core of the lwk bindings: lightning invoices and payment parsing (not yet written).
 */
#include "lwk.h"


#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void bolt11_drop(void *self) { free(((Bolt11Invoice *)self)->text); }

/* A BOLT11 invoice: valid bech32 whose prefix is "ln", the network and an optional amount in
 * bitcoin with a multiplier (m, u, n, p). Its signature is not checked. */
Bolt11Invoice *bolt11_parse(const char *text, char *err, size_t errlen) {
    char hrp[128];
    uint8_t *d5;
    size_t n5;
    if (!bech32_decode(text, hrp, sizeof hrp, &d5, &n5) || strncmp(hrp, "ln", 2) != 0) {
        snprintf(err, errlen, "'%s' is not a lightning invoice", text);
        return NULL;
    }
    free(d5);
    const char *c = hrp + 2;
    int mainnet = strncmp(c, "bc", 2) == 0 && strncmp(c, "bcrt", 4) != 0;
    while (*c && !isdigit((unsigned char)*c)) c++;
    Bolt11Invoice *inv = obj_new(sizeof(Bolt11Invoice), bolt11_drop);
    inv->text = str_dup(text);
    inv->mainnet = mainnet;
    if (*c) {
        uint64_t v = strtoull(c, (char **)&c, 10);
        const char *mult = "munp";
        const uint64_t per[] = {100000000ULL, 100000ULL, 100ULL, 1ULL}; /* msat per unit, p in tenths */
        const char *m = *c ? strchr(mult, *c) : NULL;
        if ((*c && (!m || c[1])) || (m && *m == 'p' && v % 10)) {
            snprintf(err, errlen, "bad amount in invoice '%s'", text);
            obj_unref(inv);
            return NULL;
        }
        inv->has_amount = 1;
        inv->amount_msat = !m ? v * 100000000000ULL : *m == 'p' ? v / 10 : v * per[m - mult];
    }
    return inv;
}

LWK_OBJECT(invoice)
LWK_OBJECT(bolt11invoice)
LWK_OBJECT(bip21)
LWK_OBJECT(bip321)
LWK_OBJECT(bitcoinaddress)
LWK_OBJECT(liquidbip21)
LWK_OBJECT(lightningpayment)
LWK_OBJECT(payment)
LWK_OBJECT(lnurlpayresponse)

void *uniffi_lwk_fn_constructor_invoice_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return NULL;
}

int64_t uniffi_lwk_fn_method_invoice_amount_sats(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return 0;
}

RustBuffer uniffi_lwk_fn_method_invoice_bolt11_invoice(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_invoice_bolt12_invoice(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

int8_t uniffi_lwk_fn_method_invoice_is_bolt11(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return 0;
}

int8_t uniffi_lwk_fn_method_invoice_is_bolt12(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return 0;
}

RustBuffer uniffi_lwk_fn_method_invoice_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_bolt11invoice_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_bip21_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_bip321_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_bitcoinaddress_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_liquidbip21_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_lightningpayment_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_payment_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_payment_bip21(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_bip321(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_bip353(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_bitcoin_address(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_payment_fetch_lnurl_invoice(void *a, void *b, int64_t c, RustCallStatus *st) {
    (void)a; (void)b; (void)c;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_payment_kind(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_lightning_invoice(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_lightning_offer(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_lightning_payment(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_liquid_address(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_liquid_bip21(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_payment_lnurl(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_payment_resolve_bip353(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return NULL;
}

void *uniffi_lwk_fn_method_payment_resolve_lnurl_info(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning invoices and payment parsing");
    return NULL;
}
