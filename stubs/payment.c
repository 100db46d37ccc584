/*
 * Stand-in for the native core of the lwk bindings: lightning invoices and payment parsing.
 *
 * Invoice: a BOLT11 invoice (bolt11_parse) or a BOLT12 "lni1" text. Payment: the kind of a text
 * by its form: "bitcoin:" URI (BIP321 with a lightning= or lno= parameter, else BIP21),
 * "liquidnetwork:" URI, name@domain (BIP353, optional leading "₿"), an "lno1" offer, an lnurl
 * (bech32, hrp "lnurl"), a BOLT11 invoice ("lightning:" allowed before these three), a bitcoin
 * address (segwit bc/tb/bcrt or base58check) or a liquid address (segwit ex/tex/lq/tlq/el/ert).
 * Simplified: signatures and BOLT12 contents are not read; every segwit address, liquid
 * confidential ones too, must carry a bech32 checksum (no bech32m, no blech32).
 * The LNURL server is in-process: its pay response holds the lnurl's URL, and it answers an
 * amount with a BOLT11 invoice "lnbc<amount*10>n" whose data is SHA-256 of URL and amount.
 * BIP353 names resolve through the file named by the environment setting STUB_DNS_ZONE, one TXT
 * answer per line: "<user>.user._bitcoin-payment.<domain> <TXT text>" (name, then spaces or
 * tabs, then the text to the end of the line; names match without regard to case).
 */
#include "lwk.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

static int one_of(const char *w, const char *list) {
    char *k = str_printf(" %s ", w);
    int r = strstr(list, k) != NULL;
    free(k);
    return r;
}

static void bolt11_drop(void *self) { free(((Bolt11Invoice *)self)->text); }

/* A BOLT11 invoice: valid bech32 whose prefix is "ln", a network (bc, tb, tbs, bcrt, sb) and an
 * optional amount in bitcoin with a multiplier (m, u, n, p). Its signature is not checked. */
Bolt11Invoice *bolt11_parse(const char *text, char *err, size_t errlen) {
    char hrp[128], net[128] = "";
    uint8_t *d5;
    size_t n5;
    if (bech32_decode(text, hrp, sizeof hrp, &d5, &n5)) {
        free(d5);
        if (!strncmp(hrp, "ln", 2)) snprintf(net, sizeof net, "%.*s", (int)strcspn(hrp + 2, "0123456789"), hrp + 2);
    }
    if (!one_of(net, " bc tb tbs bcrt sb ")) {
        snprintf(err, errlen, "'%s' is not a lightning invoice", text);
        return NULL;
    }
    const char *c = hrp + 2 + strlen(net);
    int mainnet = !strcmp(net, "bc");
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

/* Invoice, LightningPayment and Payment start with their text, as Text does. */
typedef struct { Obj o; char *text; Bolt11Invoice *b11; } Invoice; /* b11 NULL: BOLT12 */
typedef struct { Obj o; char *text; int kind; char *url; Bolt11Invoice *inv; } Payment;
enum { BITCOIN_ADDRESS = 1, LIQUID_ADDRESS, LIGHTNING_INVOICE, LIGHTNING_OFFER, LN_URL, BIP353, BIP21, BIP321, LIQUID_BIP21 };

static void invoice_drop(void *self) {
    free(((Invoice *)self)->text);
    obj_unref(((Invoice *)self)->b11);
}

static void payment_drop(void *self) {
    Payment *p = self;
    free(p->text);
    free(p->url);
    obj_unref(p->inv);
}

static void lightningpayment_drop(void *self) {
    free(((LightningPayment *)self)->text);
    obj_unref(((LightningPayment *)self)->invoice);
}

/* A BOLT12 text: its prefix, then bech32 characters without a checksum. */
static int bolt12(const char *s, const char *prefix) {
    size_t n = strlen(prefix);
    return !strncmp(s, prefix, n) && s[n] && strspn(s + n, "qpzry9x8gf2tvdw0s3jn54khce6mua7l") == strlen(s + n);
}

/* Base58check with a bitcoin version byte (P2PKH or P2SH, mainnet or testnet). */
static int base58_bitcoin(const char *s) {
    static const char *A = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    uint8_t b[25] = {0}, h[32];
    size_t ones = strspn(s, "1"), zeros = 0;
    for (; *s; s++) {
        const char *c = strchr(A, *s);
        if (!c) return 0;
        unsigned carry = (unsigned)(c - A);
        for (int i = 24; i >= 0; i--) {
            carry += 58u * b[i];
            b[i] = carry & 255;
            carry >>= 8;
        }
        if (carry) return 0;
    }
    while (zeros < 25 && !b[zeros]) zeros++;
    sha256d(b, 21, h);
    return ones == zeros && !memcmp(h, b + 21, 4) && (b[0] == 0 || b[0] == 5 || b[0] == 0x6f || b[0] == 0xc4);
}

/* BITCOIN_ADDRESS, LIQUID_ADDRESS or 0. */
static int address_kind(const char *s) {
    char hrp[128];
    uint8_t *d5, *prog;
    size_t n5, n;
    if (!bech32_decode(s, hrp, sizeof hrp, &d5, &n5)) return base58_bitcoin(s) ? BITCOIN_ADDRESS : 0;
    int ok = n5 && d5[0] <= 16 && convert_bits(d5 + 1, n5 - 1, 5, 8, 0, &prog, &n);
    if (ok) free(prog);
    free(d5);
    if (!ok || n < 2 || n > 65) return 0;
    return one_of(hrp, " bc tb bcrt ") ? BITCOIN_ADDRESS : one_of(hrp, " ex tex lq tlq el ert ") ? LIQUID_ADDRESS : 0;
}

/* The kind of the address between a URI's scheme and its query. */
static int uri_address(const char *s) {
    char *a = strndup(s, strcspn(s, "?"));
    int k = address_kind(a);
    free(a);
    return k;
}

/* q: the query from its '?'. */
static int has_param(const char *q, const char *key) {
    size_t n = strlen(key);
    for (; q; q = strchr(q + 1, '&'))
        if (!strncasecmp(q + 1, key, n) && q[1 + n] == '=') return 1;
    return 0;
}

static Payment *payment_parse(const char *text, RustCallStatus *st) {
    const char *s = text, *q = strchr(s, '?'), *name = strncmp(s, "\xe2\x82\xbf", 3) ? s : s + 3;
    const char *at = strchr(name, '@');
    Payment *p = obj_new(sizeof(Payment), payment_drop);
    char hrp[128], err[256];
    uint8_t *d5, *url;
    size_t n5, n;
    int ln = !strncasecmp(s, "lightning:", 10);
    if (!strncasecmp(s, "bitcoin:", 8)) {
        int b321 = has_param(q, "lightning") || has_param(q, "lno");
        if (uri_address(s + 8) == BITCOIN_ADDRESS || (b321 && s[8] == '?')) p->kind = b321 ? BIP321 : BIP21;
    } else if (!strncasecmp(s, "liquidnetwork:", 14)) {
        if (uri_address(s + 14) == LIQUID_ADDRESS) p->kind = LIQUID_BIP21;
    } else if (at && at > name && strchr(at, '.') && !strchr(at + 1, '@') && !strpbrk(name, " :/?")) {
        p->kind = BIP353;
        s = name;
    } else {
        s += ln ? 10 : 0;
        if (bolt12(s, "lno1")) p->kind = LIGHTNING_OFFER;
        else if (bech32_decode(s, hrp, sizeof hrp, &d5, &n5)) {
            if (!strcmp(hrp, "lnurl") && convert_bits(d5, n5, 5, 8, 0, &url, &n)) {
                p->kind = LN_URL;
                p->url = strndup((char *)url, n);
                free(url);
            }
            free(d5);
        }
        if (!p->kind && (p->inv = bolt11_parse(s, err, sizeof err))) p->kind = LIGHTNING_INVOICE;
        if (!p->kind && !ln) p->kind = address_kind(s);
    }
    if (!p->kind) {
        set_error(st, "'%s' is not a payment text of a supported kind", text);
        obj_unref(p);
        return NULL;
    }
    p->text = str_dup(s);
    return p;
}

#define DISPLAY(name) GETTER(name##_uniffi_trait_display, RustBuffer, Text, rb_str(x->text))
DISPLAY(invoice)
DISPLAY(bolt11invoice)
DISPLAY(bip21)
DISPLAY(bip321)
DISPLAY(bitcoinaddress)
DISPLAY(liquidbip21)
DISPLAY(lightningpayment)

LWK_OBJECT(invoice)
LWK_OBJECT(bolt11invoice)
LWK_OBJECT(bip21)
LWK_OBJECT(bip321)
LWK_OBJECT(bitcoinaddress)
LWK_OBJECT(liquidbip21)
LWK_OBJECT(lightningpayment)
LWK_OBJECT(payment)
LWK_OBJECT(lnurlpayresponse) /* a Text holding the URL */

void *uniffi_lwk_fn_constructor_invoice_new(RustBuffer a, RustCallStatus *st) {
    char *s = rb_take_str(a), err[256];
    int b12 = bolt12(s, "lni1");
    Bolt11Invoice *b11 = b12 ? NULL : bolt11_parse(s, err, sizeof err);
    if (!b11 && !b12) {
        set_error(st, "%s", err);
        free(s);
        return NULL;
    }
    Invoice *inv = obj_new(sizeof(Invoice), invoice_drop);
    inv->text = s;
    inv->b11 = b11;
    return inv;
}

int64_t uniffi_lwk_fn_method_invoice_amount_sats(Invoice *inv, RustCallStatus *st) {
    int64_t sats = 0;
    if (!inv->b11) set_error(st, "the amount of a BOLT12 invoice is not known here");
    else if (!inv->b11->has_amount) set_error(st, "the invoice has no amount");
    else sats = (int64_t)(inv->b11->amount_msat / 1000);
    obj_unref(inv);
    return sats;
}

GETTER(invoice_bolt11_invoice, RustBuffer, Invoice, rb_opt_ptr(x->b11 ? obj_ref(x->b11) : NULL))
GETTER(invoice_bolt12_invoice, RustBuffer, Invoice, rb_opt_str(x->b11 ? NULL : x->text))
GETTER(invoice_is_bolt11, int8_t, Invoice, x->b11 != NULL)
GETTER(invoice_is_bolt12, int8_t, Invoice, x->b11 == NULL)

void *uniffi_lwk_fn_constructor_payment_new(RustBuffer a, RustCallStatus *st) {
    char *s = rb_take_str(a);
    Payment *p = payment_parse(s, st);
    free(s);
    return p;
}

/* The payment's text when it has this kind (as a Text object when obj), else absent. */
static RustBuffer part(Payment *p, int kind, int obj) {
    return p->kind != kind ? rb_opt_ptr(NULL) : obj ? rb_opt_ptr(text_new(p->text)) : rb_opt_str(p->text);
}

#define PART(name, kind, obj) GETTER(payment_##name, RustBuffer, Payment, part(x, kind, obj))
PART(bip21, BIP21, 1)
PART(bip321, BIP321, 1)
PART(bip353, BIP353, 0)
PART(bitcoin_address, BITCOIN_ADDRESS, 1)
PART(lightning_offer, LIGHTNING_OFFER, 0)
PART(liquid_address, LIQUID_ADDRESS, 1)
PART(liquid_bip21, LIQUID_BIP21, 1)
PART(lnurl, LN_URL, 0)

GETTER(payment_kind, RustBuffer, Payment, rb_enum(x->kind))
GETTER(payment_lightning_invoice, RustBuffer, Payment, rb_opt_ptr(x->inv ? obj_ref(x->inv) : NULL))

RustBuffer uniffi_lwk_fn_method_payment_lightning_payment(Payment *p, RustCallStatus *st) {
    (void)st;
    LightningPayment *lp = NULL;
    if (p->kind == LIGHTNING_INVOICE || p->kind == LIGHTNING_OFFER || p->kind == LN_URL) {
        lp = obj_new(sizeof(LightningPayment), lightningpayment_drop);
        lp->text = str_dup(p->text);
        lp->invoice = p->inv ? obj_ref(p->inv) : NULL;
    }
    obj_unref(p);
    return rb_opt_ptr(lp);
}

void *uniffi_lwk_fn_method_payment_resolve_lnurl_info(Payment *p, RustCallStatus *st) {
    Text *info = p->url ? text_new(p->url) : NULL;
    if (!info) set_error(st, "'%s' is not an LNURL payment", p->text);
    obj_unref(p);
    return info;
}

void *uniffi_lwk_fn_method_payment_fetch_lnurl_invoice(Payment *p, Text *info, int64_t sats, RustCallStatus *st) {
    uint64_t amt = (uint64_t)sats;
    Payment *r = NULL;
    if (!amt || amt > 2100000000000000ULL) set_error(st, "%llu sats is not an amount to pay", (unsigned long long)amt);
    else {
        char *msg = str_printf("%s %llu", info->text, (unsigned long long)amt), *hrp = str_printf("lnbc%llun", (unsigned long long)amt * 10);
        uint8_t h[32], *d5;
        size_t n5;
        sha256(msg, strlen(msg), h);
        convert_bits(h, 32, 8, 5, 1, &d5, &n5);
        char *bolt11 = bech32_encode(hrp, d5, n5);
        r = payment_parse(bolt11, st);
        free(msg);
        free(hrp);
        free(d5);
        free(bolt11);
    }
    obj_unref(p);
    obj_unref(info);
    return r;
}

void *uniffi_lwk_fn_method_payment_resolve_bip353(Payment *p, RustCallStatus *st) {
    const char *zone = getenv("STUB_DNS_ZONE");
    FILE *f = p->kind == BIP353 && zone ? fopen(zone, "r") : NULL;
    char *line = NULL, *txt = NULL, *key = NULL;
    size_t cap = 0;
    Payment *r = NULL;
    if (p->kind != BIP353) set_error(st, "'%s' is not a BIP353 name", p->text);
    else if (!f) set_error(st, "no DNS answers: STUB_DNS_ZONE is not set or its file cannot be read");
    else {
        const char *at = strchr(p->text, '@');
        key = str_printf("%.*s.user._bitcoin-payment.%s", (int)(at - p->text), p->text, at + 1);
        while (!txt && getline(&line, &cap, f) > 0) {
            line[strcspn(line, "\r\n")] = 0;
            size_t k = strcspn(line, " \t");
            if (line[k] && k == strlen(key) && !strncasecmp(line, key, k)) txt = str_dup(line + k + strspn(line + k, " \t"));
        }
        fclose(f);
        if (txt) r = payment_parse(txt, st);
        else set_error(st, "no TXT answer for %s", key);
    }
    free(line);
    free(txt);
    free(key);
    obj_unref(p);
    return r;
}
