/*
 * Stand-in for the native core of the lwk bindings: explicit outputs and transaction inputs (not yet written).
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

void *uniffi_lwk_fn_method_txin_outpoint(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

int32_t uniffi_lwk_fn_method_txin_sequence(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return 0;
}

void *uniffi_lwk_fn_constructor_txout_from_explicit(void *a, RustBuffer b, int64_t c, RustCallStatus *st) {
    (void)a; (void)b; (void)c;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_txout_asset(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

int8_t uniffi_lwk_fn_method_txout_is_fee(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return 0;
}

int8_t uniffi_lwk_fn_method_txout_is_partially_blinded(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return 0;
}

void *uniffi_lwk_fn_method_txout_script_pubkey(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

void *uniffi_lwk_fn_method_txout_unblind(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_txout_unconfidential_address(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_txout_value(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_txoutsecrets_asset(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_txoutsecrets_asset_bf(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_txoutsecrets_asset_commitment(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

int8_t uniffi_lwk_fn_method_txoutsecrets_is_explicit(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return 0;
}

int64_t uniffi_lwk_fn_method_txoutsecrets_value(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return 0;
}

RustBuffer uniffi_lwk_fn_method_txoutsecrets_value_bf(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_txoutsecrets_value_commitment(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_script_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_script_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_network_mainnet(RustCallStatus *st) {
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

void *uniffi_lwk_fn_constructor_network_testnet(RustCallStatus *st) {
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_address_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_secretkey_from_bytes(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

void *uniffi_lwk_fn_constructor_transaction_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_transaction_inputs(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_transaction_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_txid_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_txid_bytes(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_txid_to_bytes(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_txid_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_outpoint_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: explicit outputs and transaction inputs");
    return (RustBuffer){0};
}
