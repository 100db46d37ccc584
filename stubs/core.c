/*
 * Stand-in for the native core of the lwk bindings: buffers, objects, errors, encodings, the
 * callback vtables and Precision. See lwk.h for what the stand-in is and its ownership rules.
 */
#include "lwk.h"

#include <ctype.h>
#include <openssl/sha.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

void *obj_new(size_t size, void (*drop)(void *self)) {
    Obj *o = calloc(1, size);
    atomic_init(&o->refs, 1);
    o->drop = drop;
    return o;
}

void *obj_ref(void *o) {
    atomic_fetch_add(&((Obj *)o)->refs, 1);
    return o;
}

void obj_unref(void *o) {
    if (o && atomic_fetch_sub(&((Obj *)o)->refs, 1) == 1) {
        if (((Obj *)o)->drop) ((Obj *)o)->drop(o);
        free(o);
    }
}

RustBuffer rb_alloc(size_t len) {
    RustBuffer b = {len, len, calloc(1, len ? len : 1)};
    return b;
}

void rb_free(RustBuffer b) { free(b.data); }

RustBuffer ffi_lwk_rustbuffer_alloc(uint64_t size, RustCallStatus *st) {
    (void)st;
    return rb_alloc(size);
}

void ffi_lwk_rustbuffer_free(RustBuffer b, RustCallStatus *st) {
    (void)st;
    rb_free(b);
}

RustBuffer rb_str(const char *s) {
    RustBuffer b = rb_alloc(strlen(s));
    memcpy(b.data, s, b.len);
    return b;
}

RustBuffer rb_own(char *s) {
    RustBuffer b = rb_str(s);
    free(s);
    return b;
}

char *rb_take_str(RustBuffer b) {
    char *s = malloc(b.len + 1);
    memcpy(s, b.data, b.len);
    s[b.len] = 0;
    rb_free(b);
    return s;
}

char *str_dup(const char *s) { return s ? strdup(s) : NULL; }

static char *vformat(const char *fmt, va_list ap) {
    va_list ap2;
    va_copy(ap2, ap);
    int n = vsnprintf(NULL, 0, fmt, ap);
    char *s = malloc(n + 1);
    vsnprintf(s, n + 1, fmt, ap2);
    va_end(ap2);
    return s;
}

char *str_printf(const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    char *s = vformat(fmt, ap);
    va_end(ap);
    return s;
}

void set_error(RustCallStatus *st, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    char *msg = vformat(fmt, ap);
    va_end(ap);
    W w = {0};
    w_i32(&w, 1);
    w_str(&w, msg);
    free(msg);
    st->code = 1;
    st->error_buf = w_done(&w);
}

void set_panic(RustCallStatus *st, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    char *msg = vformat(fmt, ap);
    va_end(ap);
    st->code = 2;
    st->error_buf = rb_str(msg);
    free(msg);
}

void w_bytes(W *w, const void *p, size_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->data = realloc(w->data, w->cap);
    }
    memcpy(w->data + w->len, p, n);
    w->len += n;
}

void w_u8(W *w, uint8_t v) { w_bytes(w, &v, 1); }

void w_i32(W *w, int32_t v) {
    uint8_t b[4] = {(uint32_t)v >> 24, (uint32_t)v >> 16, (uint32_t)v >> 8, (uint32_t)v};
    w_bytes(w, b, 4);
}

void w_u64(W *w, uint64_t v) {
    w_i32(w, (int32_t)(v >> 32));
    w_i32(w, (int32_t)v);
}

void w_str(W *w, const char *s) {
    w_i32(w, (int32_t)strlen(s));
    w_bytes(w, s, strlen(s));
}

void w_ptr(W *w, void *p) { w_u64(w, (uint64_t)(uintptr_t)p); }

RustBuffer w_done(W *w) {
    RustBuffer b = {w->len, w->len, w->data ? w->data : malloc(1)};
    w->data = NULL;
    w->len = w->cap = 0;
    return b;
}

RustBuffer rb_opt_str(const char *s) {
    W w = {0};
    w_u8(&w, s != NULL);
    if (s) w_str(&w, s);
    return w_done(&w);
}

RustBuffer rb_opt_own(char *s) {
    RustBuffer b = rb_opt_str(s);
    free(s);
    return b;
}

RustBuffer rb_opt_u64(int present, uint64_t v) {
    W w = {0};
    w_u8(&w, present != 0);
    if (present) w_u64(&w, v);
    return w_done(&w);
}

RustBuffer rb_opt_u32(int present, uint32_t v) {
    W w = {0};
    w_u8(&w, present != 0);
    if (present) w_i32(&w, (int32_t)v);
    return w_done(&w);
}

RustBuffer rb_opt_ptr(void *p) {
    W w = {0};
    w_u8(&w, p != NULL);
    if (p) w_ptr(&w, p);
    return w_done(&w);
}

RustBuffer rb_enum(int32_t variant) {
    W w = {0};
    w_i32(&w, variant);
    return w_done(&w);
}

R r_of(RustBuffer b) {
    R r = {b, 0, 0};
    return r;
}

static const uint8_t *r_take(R *r, size_t n) {
    if (r->bad || r->pos + n > r->b.len) {
        r->bad = 1;
        return NULL;
    }
    r->pos += n;
    return r->b.data + r->pos - n;
}

uint8_t r_u8(R *r) {
    const uint8_t *p = r_take(r, 1);
    return p ? p[0] : 0;
}

int32_t r_i32(R *r) {
    const uint8_t *p = r_take(r, 4);
    return p ? (int32_t)((uint32_t)p[0] << 24 | (uint32_t)p[1] << 16 | (uint32_t)p[2] << 8 | p[3]) : 0;
}

uint64_t r_u64(R *r) {
    uint64_t hi = (uint32_t)r_i32(r);
    return hi << 32 | (uint32_t)r_i32(r);
}

void *r_ptr(R *r) { return (void *)(uintptr_t)r_u64(r); }

char *r_str(R *r) {
    int32_t n = r_i32(r);
    const uint8_t *p = n >= 0 ? r_take(r, n) : NULL;
    char *s = malloc(p ? n + 1 : 1);
    if (p) memcpy(s, p, n);
    s[p ? n : 0] = 0;
    return s;
}

int r_done(R *r) {
    rb_free(r->b);
    return !r->bad;
}

char *hex_encode(const uint8_t *p, size_t n) {
    char *s = malloc(2 * n + 1);
    for (size_t i = 0; i < n; i++) sprintf(s + 2 * i, "%02x", p[i]);
    s[2 * n] = 0;
    return s;
}

char *hex_encode_rev(const uint8_t *p, size_t n) {
    char *s = malloc(2 * n + 1);
    for (size_t i = 0; i < n; i++) sprintf(s + 2 * i, "%02x", p[n - 1 - i]);
    s[2 * n] = 0;
    return s;
}

static int hex_digit(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    c = (char)tolower((unsigned char)c);
    return c >= 'a' && c <= 'f' ? c - 'a' + 10 : -1;
}

int hex_decode(const char *s, uint8_t **out, size_t *n) {
    size_t len = strlen(s);
    if (len % 2) return 0;
    uint8_t *b = malloc(len / 2 + 1);
    for (size_t i = 0; i < len / 2; i++) {
        int hi = hex_digit(s[2 * i]), lo = hex_digit(s[2 * i + 1]);
        if (hi < 0 || lo < 0) {
            free(b);
            return 0;
        }
        b[i] = (uint8_t)(hi << 4 | lo);
    }
    *out = b;
    *n = len / 2;
    return 1;
}

void sha256(const void *p, size_t n, uint8_t out[32]) { SHA256(p, n, out); }

void sha256d(const void *p, size_t n, uint8_t out[32]) {
    uint8_t once[32];
    SHA256(p, n, once);
    SHA256(once, 32, out);
}

static const char *BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

static uint32_t bech32_polymod(const char *hrp, const uint8_t *d, size_t n) {
    static const uint32_t gen[5] = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
    uint32_t chk = 1;
    size_t hl = strlen(hrp);
    for (size_t i = 0; i < hl * 2 + 1 + n; i++) {
        uint8_t v = i < hl ? (uint8_t)hrp[i] >> 5 : i == hl ? 0 : i <= 2 * hl ? hrp[i - hl - 1] & 31 : d[i - 2 * hl - 1];
        uint32_t top = chk >> 25;
        chk = (chk & 0x1ffffff) << 5 ^ v;
        for (int j = 0; j < 5; j++)
            if (top >> j & 1) chk ^= gen[j];
    }
    return chk;
}

char *bech32_encode(const char *hrp, const uint8_t *data5, size_t n5) {
    size_t hl = strlen(hrp);
    uint8_t *d = malloc(n5 + 6);
    memcpy(d, data5, n5);
    memset(d + n5, 0, 6);
    uint32_t mod = bech32_polymod(hrp, d, n5 + 6) ^ 1;
    char *s = malloc(hl + 1 + n5 + 7);
    memcpy(s, hrp, hl);
    s[hl] = '1';
    for (size_t i = 0; i < n5; i++) s[hl + 1 + i] = BECH32[d[i]];
    for (int i = 0; i < 6; i++) s[hl + 1 + n5 + i] = BECH32[mod >> 5 * (5 - i) & 31];
    s[hl + 1 + n5 + 6] = 0;
    free(d);
    return s;
}

int bech32_decode(const char *s, char *hrp, size_t cap, uint8_t **data5, size_t *n5) {
    size_t len = strlen(s), sep = 0;
    int lower = 0, upper = 0;
    for (size_t i = 0; i < len; i++) {
        if (s[i] < 33 || s[i] > 126) return 0;
        lower |= islower((unsigned char)s[i]) != 0;
        upper |= isupper((unsigned char)s[i]) != 0;
        if (s[i] == '1') sep = i;
    }
    if ((lower && upper) || sep < 1 || sep + 7 > len || sep >= cap) return 0;
    for (size_t i = 0; i < sep; i++) hrp[i] = (char)tolower((unsigned char)s[i]);
    hrp[sep] = 0;
    size_t n = len - sep - 1;
    uint8_t *d = malloc(n);
    for (size_t i = 0; i < n; i++) {
        const char *c = strchr(BECH32, tolower((unsigned char)s[sep + 1 + i]));
        if (!c || !*c) {
            free(d);
            return 0;
        }
        d[i] = (uint8_t)(c - BECH32);
    }
    if (bech32_polymod(hrp, d, n) != 1) {
        free(d);
        return 0;
    }
    *data5 = d;
    *n5 = n - 6;
    return 1;
}

int convert_bits(const uint8_t *in, size_t n, int from, int to, int pad, uint8_t **out, size_t *outn) {
    uint32_t acc = 0;
    int bits = 0;
    size_t k = 0;
    uint8_t *o = malloc(n * from / to + 2);
    for (size_t i = 0; i < n; i++) {
        acc = acc << from | in[i];
        bits += from;
        while (bits >= to) {
            bits -= to;
            o[k++] = acc >> bits & ((1u << to) - 1);
        }
    }
    if (pad && bits) o[k++] = acc << (to - bits) & ((1u << to) - 1);
    if (!pad && (bits >= from || (acc << (to - bits) & ((1u << to) - 1)))) {
        free(o);
        return 0;
    }
    *out = o;
    *outn = k;
    return 1;
}

char *segwit_address(const char *hrp, int version, const uint8_t *prog, size_t n) {
    uint8_t *d5;
    size_t n5;
    convert_bits(prog, n, 8, 5, 1, &d5, &n5);
    uint8_t *d = malloc(n5 + 1);
    d[0] = (uint8_t)version;
    memcpy(d + 1, d5, n5);
    char *s = bech32_encode(hrp, d, n5 + 1);
    free(d5);
    free(d);
    return s;
}

char *script_address(const uint8_t *p, size_t n, int mainnet) {
    if (n < 2 || p[0] != 0 || p[1] != n - 2 || (n != 22 && n != 34)) return NULL;
    return segwit_address(mainnet ? "ex" : "tex", 0, p + 2, n - 2);
}

static const char *B64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
static const char *B64URL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

char *base64_encode(const uint8_t *p, size_t n, int url) {
    const char *t = url ? B64URL : B64;
    char *s = malloc(4 * (n / 3 + 1) + 1), *o = s;
    for (size_t i = 0; i < n; i += 3) {
        uint32_t v = (uint32_t)p[i] << 16 | (i + 1 < n ? p[i + 1] << 8 : 0) | (i + 2 < n ? p[i + 2] : 0);
        *o++ = t[v >> 18 & 63];
        *o++ = t[v >> 12 & 63];
        if (i + 1 < n) *o++ = t[v >> 6 & 63]; else if (!url) *o++ = '=';
        if (i + 2 < n) *o++ = t[v & 63]; else if (!url) *o++ = '=';
    }
    *o = 0;
    return s;
}

int base64_decode(const char *s, uint8_t **out, size_t *n) {
    size_t len = strlen(s), k = 0;
    uint8_t *b = malloc(len * 3 / 4 + 3);
    uint32_t acc = 0;
    int bits = 0;
    for (size_t i = 0; i < len; i++) {
        if (s[i] == '=') {
            for (size_t j = i; j < len; j++)
                if (s[j] != '=') goto bad;
            break;
        }
        const char *c = strchr(B64, s[i]);
        if (!c || !*c) c = strchr(B64URL, s[i]);
        if (!c || !*c) goto bad;
        acc = acc << 6 | (uint32_t)(strchr(B64, s[i]) && *strchr(B64, s[i]) ? strchr(B64, s[i]) - B64 : c - B64URL);
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            b[k++] = acc >> bits & 255;
        }
    }
    *out = b;
    *n = k;
    return 1;
bad:
    free(b);
    return 0;
}

static void text_drop(void *self) { free(((Text *)self)->text); }

Text *text_new(const char *s) {
    Text *t = obj_new(sizeof(Text), text_drop);
    t->text = str_dup(s);
    return t;
}

static void script_drop(void *self) { free(((Script *)self)->bytes); }

Script *script_new(const uint8_t *p, size_t n) {
    Script *s = obj_new(sizeof(Script), script_drop);
    s->bytes = malloc(n ? n : 1);
    memcpy(s->bytes, p, n);
    s->len = n;
    return s;
}

Network *network_new(int mainnet) {
    Network *n = obj_new(sizeof(Network), NULL);
    n->mainnet = mainnet;
    return n;
}

/* The callback vtables, copied when the Kotlin side registers them as it loads. */
ForeignStoreVTable foreign_store_vtable;
LoggingVTable logging_vtable;

void uniffi_lwk_fn_init_callback_vtable_foreignstore(ForeignStoreVTable *vt) { foreign_store_vtable = *vt; }

void uniffi_lwk_fn_init_callback_vtable_logging(LoggingVTable *vt) { logging_vtable = *vt; }

/* Precision: amounts with p decimal places, p from 0 to 8. */
typedef struct { Obj o; int p; } Precision;
LWK_OBJECT(precision)

void *uniffi_lwk_fn_constructor_precision_new(uint8_t p, RustCallStatus *st) {
    if (p > 8) {
        set_error(st, "Precision %u is not between 0 and 8", p);
        return NULL;
    }
    Precision *pr = obj_new(sizeof(Precision), NULL);
    pr->p = p;
    return pr;
}

RustBuffer uniffi_lwk_fn_method_precision_sats_to_string(Precision *pr, int64_t sats, RustCallStatus *st) {
    (void)st;
    uint64_t mag = sats < 0 ? -(uint64_t)sats : (uint64_t)sats, scale = 1;
    for (int i = 0; i < pr->p; i++) scale *= 10;
    char s[48];
    if (pr->p == 0) snprintf(s, sizeof s, "%s%llu", sats < 0 ? "-" : "", (unsigned long long)mag);
    else
        snprintf(s, sizeof s, "%s%llu.%0*llu", sats < 0 ? "-" : "", (unsigned long long)(mag / scale), pr->p,
                 (unsigned long long)(mag % scale));
    obj_unref(pr);
    return rb_str(s);
}

int64_t uniffi_lwk_fn_method_precision_string_to_sats(Precision *pr, RustBuffer text, RustCallStatus *st) {
    char *s = rb_take_str(text);
    const char *c = s + (*s == '-');
    int places = -1, digits = 0, overflow = 0;
    uint64_t v = 0;
    for (; *c; c++) {
        if (*c == '.' && places < 0) {
            places = 0;
            continue;
        }
        if (!isdigit((unsigned char)*c)) break;
        if (places >= 0) places++;
        if (v > (UINT64_MAX - 9) / 10) overflow = 1;
        else v = v * 10 + (uint64_t)(*c - '0');
        digits++;
    }
    int64_t result = 0;
    if (!digits) set_error(st, "Invalid amount '%s': no digits", s);
    else if (*c) set_error(st, "Invalid amount '%s': unexpected character", s);
    else if (places > pr->p) set_error(st, "Invalid amount '%s': more than %d decimal places", s, pr->p);
    else {
        for (int i = places < 0 ? 0 : places; i < pr->p; i++) {
            if (v > UINT64_MAX / 10) overflow = 1;
            else v *= 10;
        }
        if (overflow || v > (uint64_t)INT64_MAX) set_error(st, "Invalid amount '%s': too large", s);
        else result = *s == '-' ? -(int64_t)v : (int64_t)v;
    }
    free(s);
    obj_unref(pr);
    return result;
}

/* Types the bindings name that the stand-in never creates. */
LWK_OBJECT(contract)
LWK_OBJECT(esploraclient)
LWK_OBJECT(externalutxo)
LWK_OBJECT(issuance)
LWK_OBJECT(lwktestenv)
LWK_OBJECT(lwkteststore)
LWK_OBJECT(mnemonic)
LWK_OBJECT(psetinput)
LWK_OBJECT(psetoutput)
LWK_OBJECT(psetsignatures)
LWK_OBJECT(recipient)
LWK_OBJECT(signer)
LWK_OBJECT(swaplist)
LWK_OBJECT(txbuilder)
LWK_OBJECT(webhook)
