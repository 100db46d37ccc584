/*
 * Stand-in for the native core of the lwk bindings: transactions and their inputs, ids, outpoints,
 * scripts, networks, secret keys and explicit outputs. It reads the confidential-transaction
 * serialization but keeps only explicit assets and values; nothing is blinded, so unblinding fails
 * and output secrets have zero blinding factors and no commitments.
 */
#include "lwk.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Reads the confidential-transaction serialization. */
typedef struct { const uint8_t *p; size_t n, pos; int bad; } Rd;

static const uint8_t *rd(Rd *r, size_t k) {
    if (r->bad || k > r->n - r->pos) {
        r->bad = 1;
        return NULL;
    }
    r->pos += k;
    return r->p + r->pos - k;
}

static uint64_t rd_le(Rd *r, int k) {
    const uint8_t *b = rd(r, k);
    uint64_t v = 0;
    for (int i = k - 1; b && i >= 0; i--) v = v << 8 | b[i];
    return v;
}

static uint64_t rd_varint(Rd *r) {
    uint64_t v = rd_le(r, 1);
    return v == 0xfd ? rd_le(r, 2) : v == 0xfe ? rd_le(r, 4) : v == 0xff ? rd_le(r, 8) : v;
}

static const uint8_t *rd_varbytes(Rd *r, size_t *len) {
    uint64_t k = rd_varint(r);
    *len = (size_t)k;
    return rd(r, k > r->n ? r->n + 1 : (size_t)k);
}

/* A confidential asset, value or nonce: 0 null, 1 explicit (size bytes), 0x08 to 0x0b a commitment. */
static const uint8_t *rd_conf(Rd *r, size_t size, int *explicit_) {
    const uint8_t *pre = rd(r, 1);
    *explicit_ = pre && *pre == 1;
    if (!pre || *pre == 0) return NULL;
    if (*pre == 1) return rd(r, size);
    if (*pre >= 8 && *pre <= 0x0b) return rd(r, 32);
    r->bad = 1;
    return NULL;
}

static void tx_drop(void *self) {
    Transaction *t = self;
    for (size_t i = 0; i < t->n_out; i++) free(t->out[i].script);
    free(t->out);
    free(t->in);
    free(t->raw);
}

Transaction *tx_parse(const uint8_t *raw, size_t n, char *err, size_t errlen) {
    Rd r = {raw, n, 0, 0};
    Transaction *t = obj_new(sizeof(Transaction), tx_drop);
    size_t len, body_start, body_end;
    int ex;
    rd(&r, 4);
    const uint8_t *flag = rd(&r, 1);
    body_start = r.pos;
    t->n_in = rd_varint(&r);
    if (t->n_in > n) t->n_in = 0, r.bad = 1;
    t->in = calloc(t->n_in + 1, sizeof(TxInput));
    for (size_t i = 0; !r.bad && i < t->n_in; i++) {
        const uint8_t *h = rd(&r, 32);
        if (h) memcpy(t->in[i].txid, h, 32);
        uint32_t vout = (uint32_t)rd_le(&r, 4);
        t->in[i].vout = vout == 0xffffffff ? vout : vout & 0x3fffffff;
        rd_varbytes(&r, &len);
        t->in[i].sequence = (uint32_t)rd_le(&r, 4);
        if (vout != 0xffffffff && vout & 0x80000000) { /* an asset issuance */
            rd(&r, 64);
            rd_conf(&r, 8, &ex);
            rd_conf(&r, 8, &ex);
        }
    }
    t->n_out = r.bad ? 0 : rd_varint(&r);
    if (t->n_out > n) t->n_out = 0, r.bad = 1;
    t->out = calloc(t->n_out + 1, sizeof(TxOutput));
    for (size_t i = 0; !r.bad && i < t->n_out; i++) {
        TxOutput *o = &t->out[i];
        const uint8_t *a = rd_conf(&r, 32, &o->asset_explicit);
        if (a && o->asset_explicit) memcpy(o->asset, a, 32);
        const uint8_t *v = rd_conf(&r, 8, &o->value_explicit);
        for (int k = 0; v && o->value_explicit && k < 8; k++) o->value = o->value << 8 | v[k];
        rd_conf(&r, 32, &ex);
        const uint8_t *s = rd_varbytes(&r, &o->script_len);
        o->script = malloc(s ? o->script_len + 1 : 1);
        if (s) memcpy(o->script, s, o->script_len);
        else o->script_len = 0;
    }
    body_end = r.pos;
    rd(&r, 4);
    if (flag && *flag) { /* witness: per input two proofs and two stacks, per output two proofs */
        for (size_t i = 0; !r.bad && i < t->n_in; i++) {
            rd_varbytes(&r, &len);
            rd_varbytes(&r, &len);
            for (int w = 0; w < 2 && !r.bad; w++)
                for (uint64_t k = rd_varint(&r); k > 0 && !r.bad; k--) rd_varbytes(&r, &len);
        }
        for (size_t i = 0; !r.bad && i < t->n_out; i++) {
            rd_varbytes(&r, &len);
            rd_varbytes(&r, &len);
        }
    }
    if (r.bad || r.pos != n || (flag && *flag > 1)) {
        snprintf(err, errlen, r.bad ? "transaction truncated at byte %zu" : "bad transaction at byte %zu", r.pos);
        obj_unref(t);
        return NULL;
    }
    t->raw = malloc(n);
    memcpy(t->raw, raw, n);
    t->raw_len = n;
    /* The id hashes version, a zero flag, inputs, outputs and locktime: no witness. */
    uint8_t *plain = malloc(n);
    memcpy(plain, raw, 4);
    plain[4] = 0;
    memcpy(plain + 5, raw + body_start, body_end - body_start);
    memcpy(plain + 5 + body_end - body_start, raw + body_end, 4);
    sha256d(plain, 9 + body_end - body_start, t->txid);
    free(plain);
    return t;
}

Txid *txid_new(const uint8_t hash[32]) {
    Txid *t = obj_new(sizeof(Txid), NULL);
    memcpy(t->hash, hash, 32);
    return t;
}

OutPoint *outpoint_new(const uint8_t txid[32], uint32_t vout) {
    OutPoint *o = obj_new(sizeof(OutPoint), NULL);
    memcpy(o->txid, txid, 32);
    o->vout = vout;
    return o;
}

SecretKey *secretkey_new(const uint8_t key[32]) {
    SecretKey *k = obj_new(sizeof(SecretKey), NULL);
    memcpy(k->key, key, 32);
    return k;
}

TxOutSecrets *txoutsecrets_new(const uint8_t asset[32], uint64_t value) {
    TxOutSecrets *s = obj_new(sizeof(TxOutSecrets), NULL);
    s->explicit_ = 1;
    memcpy(s->asset, asset, 32);
    s->value = value;
    return s;
}

/* 64 hex digits shown reversed, into 32 bytes in serialization order. */
static int id_parse(const char *s, uint8_t out[32]) {
    uint8_t *b;
    size_t n;
    if (!hex_decode(s, &b, &n)) return 0;
    for (size_t i = 0; i < 32 && n == 32; i++) out[i] = b[31 - i];
    free(b);
    return n == 32;
}

typedef struct { Obj o; TxInput in; } TxIn;
typedef struct { Obj o; Script *script; uint8_t asset[32]; uint64_t value; } TxOut;

static void txout_drop(void *self) { obj_unref(((TxOut *)self)->script); }

LWK_OBJECT(txin)
LWK_OBJECT(txout)
LWK_OBJECT(txoutsecrets)
LWK_OBJECT(script)
LWK_OBJECT(network)
LWK_OBJECT(address)
LWK_OBJECT(secretkey)
LWK_OBJECT(transaction)
LWK_OBJECT(txid)
LWK_OBJECT(outpoint)

GETTER(txin_outpoint, void *, TxIn, outpoint_new(x->in.txid, x->in.vout))
GETTER(txin_sequence, int32_t, TxIn, (int32_t)x->in.sequence)

void *uniffi_lwk_fn_constructor_txout_from_explicit(Script *script, RustBuffer asset, int64_t value, RustCallStatus *st) {
    char *hex = rb_take_str(asset);
    uint8_t id[32];
    TxOut *t = NULL;
    if (!id_parse(hex, id)) {
        set_panic(st, "Invalid asset id '%s': not 64 hex digits", hex);
        obj_unref(script);
    } else {
        t = obj_new(sizeof(TxOut), txout_drop);
        t->script = script;
        memcpy(t->asset, id, 32);
        t->value = (uint64_t)value;
    }
    free(hex);
    return t;
}

GETTER(txout_asset, RustBuffer, TxOut, rb_opt_own(hex_encode_rev(x->asset, 32)))

GETTER(txout_is_fee, int8_t, TxOut, x->script->len == 0)
GETTER(txout_is_partially_blinded, int8_t, TxOut, 0)
GETTER(txout_script_pubkey, void *, TxOut, script_new(x->script->bytes, x->script->len))

void *uniffi_lwk_fn_method_txout_unblind(TxOut *t, SecretKey *k, RustCallStatus *st) {
    set_error(st, "Cannot unblind: the output is explicit, nothing is blinded");
    obj_unref(k);
    obj_unref(t);
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_txout_unconfidential_address(TxOut *t, Network *net, RustCallStatus *st) {
    (void)st;
    char *s = script_address(t->script->bytes, t->script->len, net->mainnet);
    Text *a = s ? text_new(s) : NULL;
    free(s);
    obj_unref(net);
    RustBuffer b = rb_opt_ptr(a);
    obj_unref(t);
    return b;
}

GETTER(txout_value, RustBuffer, TxOut, rb_opt_u64(1, x->value))

static const char *ZERO_BF = "0000000000000000000000000000000000000000000000000000000000000000";

GETTER(txoutsecrets_asset, RustBuffer, TxOutSecrets, rb_own(hex_encode_rev(x->asset, 32)))
GETTER(txoutsecrets_asset_bf, RustBuffer, TxOutSecrets, rb_str(ZERO_BF))
GETTER(txoutsecrets_asset_commitment, RustBuffer, TxOutSecrets, rb_str(""))
GETTER(txoutsecrets_is_explicit, int8_t, TxOutSecrets, (int8_t)x->explicit_)
GETTER(txoutsecrets_value, int64_t, TxOutSecrets, (int64_t)x->value)
GETTER(txoutsecrets_value_bf, RustBuffer, TxOutSecrets, rb_str(ZERO_BF))
GETTER(txoutsecrets_value_commitment, RustBuffer, TxOutSecrets, rb_str(""))

void *uniffi_lwk_fn_constructor_script_new(RustBuffer hex, RustCallStatus *st) {
    char *s = rb_take_str(hex);
    uint8_t *b;
    size_t n;
    Script *sc = NULL;
    if (!hex_decode(s, &b, &n)) set_error(st, "Invalid script hex '%s'", s);
    else {
        sc = script_new(b, n);
        free(b);
    }
    free(s);
    return sc;
}

GETTER(script_uniffi_trait_display, RustBuffer, Script, rb_own(hex_encode(x->bytes, x->len)))

void *uniffi_lwk_fn_constructor_network_mainnet(RustCallStatus *st) {
    (void)st;
    return network_new(1);
}

void *uniffi_lwk_fn_constructor_network_testnet(RustCallStatus *st) {
    (void)st;
    return network_new(0);
}

GETTER(address_uniffi_trait_display, RustBuffer, Text, rb_str(x->text))

void *uniffi_lwk_fn_constructor_secretkey_from_bytes(RustBuffer bytes, RustCallStatus *st) {
    R r = r_of(bytes);
    uint8_t key[32];
    int32_t n = r_i32(&r);
    for (int i = 0; i < 32; i++) key[i] = r_u8(&r);
    if (r_done(&r) && n == 32 && r.pos == bytes.len) return secretkey_new(key);
    set_error(st, "A secret key is 32 bytes, not %d", n);
    return NULL;
}

void *uniffi_lwk_fn_constructor_transaction_new(RustBuffer hex, RustCallStatus *st) {
    char *s = rb_take_str(hex), err[80];
    uint8_t *raw;
    size_t n;
    Transaction *t = NULL;
    if (!hex_decode(s, &raw, &n)) set_error(st, "Invalid transaction hex");
    else {
        if (!(t = tx_parse(raw, n, err, sizeof err))) set_error(st, "%s", err);
        free(raw);
    }
    free(s);
    return t;
}

RustBuffer uniffi_lwk_fn_method_transaction_inputs(Transaction *t, RustCallStatus *st) {
    (void)st;
    W w = {0};
    w_i32(&w, (int32_t)t->n_in);
    for (size_t i = 0; i < t->n_in; i++) {
        TxIn *in = obj_new(sizeof(TxIn), NULL);
        in->in = t->in[i];
        w_ptr(&w, in);
    }
    RustBuffer b = w_done(&w);
    obj_unref(t);
    return b;
}

GETTER(transaction_uniffi_trait_display, RustBuffer, Transaction, rb_own(hex_encode(x->raw, x->raw_len)))

void *uniffi_lwk_fn_constructor_txid_new(RustBuffer hex, RustCallStatus *st) {
    char *s = rb_take_str(hex);
    uint8_t h[32];
    Txid *t = id_parse(s, h) ? txid_new(h) : NULL;
    if (!t) set_error(st, "Invalid txid '%s': not 64 hex digits", s);
    free(s);
    return t;
}

/* ByteArray: i32 length then the 32 bytes in serialization order. */
static RustBuffer txid_bytes(Txid *t) {
    W w = {0};
    w_i32(&w, 32);
    w_bytes(&w, t->hash, 32);
    return w_done(&w);
}

GETTER(txid_bytes, RustBuffer, Txid, txid_bytes(x))
GETTER(txid_to_bytes, RustBuffer, Txid, txid_bytes(x))
GETTER(txid_uniffi_trait_display, RustBuffer, Txid, rb_own(hex_encode_rev(x->hash, 32)))

RustBuffer uniffi_lwk_fn_method_outpoint_uniffi_trait_display(OutPoint *o, RustCallStatus *st) {
    (void)st;
    char *h = hex_encode_rev(o->txid, 32), *s = str_printf("%s:%u", h, o->vout);
    free(h);
    RustBuffer b = rb_own(s);
    obj_unref(o);
    return b;
}
