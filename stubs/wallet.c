/*
 * Stand-in for the native core of the lwk bindings: the watch-only wallet and its Electrum client.
 * Simplified: scripts are hashed from the descriptor text (no key derivation), only explicit
 * outputs count, the Electrum server is an in-process list per url, the store a text file, and a
 * PSET is checked for its magic bytes only.
 */
#include "lwk.h"

#include <ctype.h>
#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

/* One lock guards the wallets and the servers. */
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;

LWK_OBJECT(wolletdescriptor)
LWK_OBJECT(wolletbuilder)
LWK_OBJECT(wollet)
LWK_OBJECT(addressresult)
LWK_OBJECT(wallettxout)
LWK_OBJECT(wallettx)
LWK_OBJECT(electrumclient)
LWK_OBJECT(pset)
LWK_OBJECT(psetdetails)
LWK_OBJECT(update)

/* Pset: base64 text whose bytes start with the PSET magic. */
void *uniffi_lwk_fn_constructor_pset_new(RustBuffer a, RustCallStatus *st) {
    char *s = rb_take_str(a);
    uint8_t *b = NULL;
    size_t n = 0;
    Text *p = NULL;
    if (base64_decode(s, &b, &n) && n >= 5 && !memcmp(b, "pset\xff", 5)) p = text_new(s);
    else set_error(st, "'%s' is not a base64 PSET", s);
    free(b);
    free(s);
    return p;
}

GETTER(pset_uniffi_trait_display, RustBuffer, Text, rb_str(x->text))

/* WolletDescriptor: a Text holding a "ct(" or "el..." descriptor with balanced parentheses. */
void *uniffi_lwk_fn_constructor_wolletdescriptor_new(RustBuffer a, RustCallStatus *st) {
    char *s = rb_take_str(a);
    int depth = 0;
    for (const char *c = s; *c && depth >= 0; c++) depth += (*c == '(') - (*c == ')');
    Text *d = NULL;
    if ((strncmp(s, "ct(", 3) && strncmp(s, "el", 2)) || !strchr(s, '(') || depth) set_error(st, "'%s' is not a descriptor", s);
    else d = text_new(s);
    free(s);
    return d;
}

/* The stand-in's key derivation: 0x0014 + the first 20 bytes of SHA-256("<desc>/<chain>/<i>"). */
static void derive(const char *desc, int chain, uint32_t i, uint8_t spk[22]) {
    char *s = str_printf("%s/%d/%u", desc, chain, i);
    uint8_t h[32];
    sha256(s, strlen(s), h);
    free(s);
    spk[0] = 0;
    spk[1] = 20;
    memcpy(spk + 2, h, 20);
}

static int hardened(uint32_t i, RustCallStatus *st) {
    if (i >= 0x80000000u) set_error(st, "index %u is hardened", i);
    return i >= 0x80000000u;
}

static char *dwid(Text *d, char out[65]) {
    uint8_t h[32];
    sha256(d->text, strlen(d->text), h);
    for (int i = 0; i < 32; i++) sprintf(out + 2 * i, "%02x", h[i]);
    return out;
}

static int8_t amp0(Text *d) { return strstr(d->text, "elsh(wsh(multi(2,") != NULL; }

static SecretKey *blinding_key(Text *d, Script *s) {
    if (strncmp(d->text, "ct(", 3)) return NULL;
    size_t n = strlen(d->text);
    uint8_t *b = malloc(n + s->len), h[32];
    memcpy(b, d->text, n);
    memcpy(b + n, s->bytes, s->len);
    sha256(b, n + s->len, h);
    free(b);
    return secretkey_new(h);
}

METHOD2(wolletdescriptor_derive_blinding_key, RustBuffer, Text, Script, rb_opt_ptr(blinding_key(x, y)))
GETTER(wolletdescriptor_is_amp0, int8_t, Text, amp0(x))
GETTER(wolletdescriptor_is_mainnet, int8_t, Text, strstr(x->text, "xpub") != NULL)

void *uniffi_lwk_fn_method_wolletdescriptor_script_pubkey(Text *d, RustBuffer b, int32_t i, RustCallStatus *st) {
    R r = r_of(b);
    int32_t chain = r_i32(&r);
    Script *s = NULL;
    uint8_t spk[22];
    if (!r_done(&r) || chain < 1 || chain > 2) set_error(st, "bad chain %d", chain);
    else if (!hardened((uint32_t)i, st)) {
        derive(d->text, chain - 1, (uint32_t)i, spk);
        s = script_new(spk, 22);
    }
    obj_unref(d);
    return s;
}

static RustBuffer url_encode(const char *s) {
    W w = {0};
    for (; *s; s++) {
        char e[4];
        if (isalnum((unsigned char)*s) || strchr("-._~", *s)) w_u8(&w, (uint8_t)*s);
        else w_bytes(&w, e, (size_t)snprintf(e, sizeof e, "%%%02X", (unsigned char)*s));
    }
    return w_done(&w);
}

GETTER(wolletdescriptor_url_encoded_descriptor, RustBuffer, Text, url_encode(x->text))
GETTER(wolletdescriptor_uniffi_trait_display, RustBuffer, Text, rb_str(x->text))

/* WolletBuilder: the builder's settings, changed in place. */
typedef struct { Obj o; Network *net; Text *desc; char *dir; int utxo_only; int64_t merge; /* -1: none */ } Builder;

static void builder_drop(void *self) {
    Builder *b = self;
    obj_unref(b->net);
    obj_unref(b->desc);
    free(b->dir);
}

void *uniffi_lwk_fn_constructor_wolletbuilder_new(Network *n, Text *d, RustCallStatus *st) {
    Builder *b = obj_new(sizeof(Builder), builder_drop);
    b->net = n;
    b->desc = d;
    b->merge = -1;
    return b;
}

void uniffi_lwk_fn_method_wolletbuilder_utxo_only(Builder *b, int8_t v, RustCallStatus *st) {
    b->utxo_only = v;
    obj_unref(b);
}

void uniffi_lwk_fn_method_wolletbuilder_with_legacy_fs_store(Builder *b, RustBuffer a, RustCallStatus *st) {
    char *dir = rb_take_str(a);
    if (mkdir(dir, 0777) && errno != EEXIST) {
        set_error(st, "cannot create '%s': %s", dir, strerror(errno));
        free(dir);
    } else {
        free(b->dir);
        b->dir = dir;
    }
    obj_unref(b);
}

void uniffi_lwk_fn_method_wolletbuilder_with_merge_threshold(Builder *b, RustBuffer a, RustCallStatus *st) {
    R r = r_of(a);
    b->merge = r_u8(&r) ? (uint32_t)r_i32(&r) : -1;
    r_done(&r);
    obj_unref(b);
}

/* A transaction the wallet or a server knows, with the block that confirmed it (has_h). */
typedef struct { Transaction *tx; int has_h; uint32_t h, ts; } Entry;

static void entries_free(Entry *e, size_t n) {
    for (size_t i = 0; i < n; i++) obj_unref(e[i].tx);
    free(e);
}

static Entry *find(Entry *e, size_t n, const uint8_t txid[32]) {
    for (size_t i = 0; i < n; i++)
        if (!memcmp(e[i].tx->txid, txid, 32)) return &e[i];
    return NULL;
}

/* Wollet: its transactions in the order applied, the highest used index of each chain and the
 * store's file (or NULL). */
typedef struct { Obj o; Text *desc; int mainnet; char *file; Entry *e; size_t n; int64_t used[2]; } Wollet;

static void wollet_drop(void *self) {
    Wollet *w = self;
    entries_free(w->e, w->n);
    obj_unref(w->desc);
    free(w->file);
}

/* Whether output v of t pays a script of the wallet, searched up to 20 past the highest used
 * index of each chain; with mark, its index becomes used. */
static int owned(Wollet *w, Transaction *t, uint32_t v, int mark) {
    uint8_t spk[22];
    for (int c = 0; v < t->n_out && t->out[v].script_len == 22 && c < 2; c++)
        for (int64_t i = 0; i <= w->used[c] + 20; i++) {
            derive(w->desc->text, c, (uint32_t)i, spk);
            if (memcmp(spk, t->out[v].script, 22)) continue;
            if (mark && i > w->used[c]) w->used[c] = i;
            return 1;
        }
    return 0;
}

/* Whether t pays the wallet or spends an output it owns (of its transactions or the n in e). */
static int touches(Wollet *w, Transaction *t, Entry *e, size_t n) {
    for (uint32_t i = 0; i < t->n_out; i++)
        if (owned(w, t, i, 0)) return 1;
    for (size_t i = 0; i < t->n_in; i++) {
        Entry *f = find(w->e, w->n, t->in[i].txid);
        if (!f) f = find(e, n, t->in[i].txid);
        if (f && owned(w, f->tx, t->in[i].vout, 0)) return 1;
    }
    return 0;
}

/* The store: a line "hex height timestamp" per transaction, height -1 when unconfirmed. */
static void save(Wollet *w) {
    FILE *f = w->file ? fopen(w->file, "w") : NULL;
    for (size_t i = 0; f && i < w->n; i++) {
        char *hex = hex_encode(w->e[i].tx->raw, w->e[i].tx->raw_len);
        fprintf(f, "%s %ld %u\n", hex, w->e[i].has_h ? (long)w->e[i].h : -1L, w->e[i].ts);
        free(hex);
    }
    if (f) fclose(f);
}

/* Keeps n (its reference passes here) if it touches the wallet; a known one takes a new height. */
static void add(Wollet *w, Entry n) {
    Entry *e = find(w->e, w->n, n.tx->txid);
    if (e || !touches(w, n.tx, NULL, 0)) {
        obj_unref(n.tx);
        if (!e || !n.has_h) return;
        n.tx = e->tx;
        *e = n;
    } else {
        w->e = realloc(w->e, (w->n + 1) * sizeof(Entry));
        w->e[w->n++] = n;
        for (uint32_t v = 0; v < n.tx->n_out; v++) owned(w, n.tx, v, 1);
    }
    save(w);
}

void *uniffi_lwk_fn_method_wolletbuilder_build(Builder *b, RustCallStatus *st) {
    Wollet *w = obj_new(sizeof(Wollet), wollet_drop);
    w->desc = obj_ref(b->desc);
    w->mainnet = b->net->mainnet;
    w->used[0] = w->used[1] = -1;
    if (b->dir) {
        char id[65], *file = str_printf("%s/%s.txs", b->dir, dwid(w->desc, id)), *hex, err[80];
        FILE *f = fopen(file, "r");
        long h;
        unsigned ts;
        while (w && f && fscanf(f, "%ms %ld %u", &hex, &h, &ts) == 3) {
            uint8_t *raw = NULL;
            size_t n;
            Transaction *t = hex_decode(hex, &raw, &n) ? tx_parse(raw, n, err, sizeof err) : NULL;
            free(raw);
            free(hex);
            if (t) add(w, (Entry){t, h >= 0, (uint32_t)h, ts});
            else {
                set_error(st, "the store '%s' is damaged", file);
                obj_unref(w);
                w = NULL;
            }
        }
        if (f) fclose(f);
        if (w) w->file = file;
        else free(file);
    }
    obj_unref(b);
    return w;
}

/* WalletTxOut: an explicit output of the wallet. */
typedef struct { Obj o; uint8_t txid[32]; uint32_t vout; uint8_t asset[32]; uint64_t value; } WalletTxOut;

static WalletTxOut *txo(Wollet *w, Transaction *t, uint32_t vout) {
    if (!owned(w, t, vout, 0) || !t->out[vout].asset_explicit || !t->out[vout].value_explicit) return NULL;
    WalletTxOut *o = obj_new(sizeof(WalletTxOut), NULL);
    memcpy(o->txid, t->txid, 32);
    o->vout = vout;
    memcpy(o->asset, t->out[vout].asset, 32);
    o->value = t->out[vout].value;
    return o;
}

GETTER(wallettxout_outpoint, void *, WalletTxOut, outpoint_new(x->txid, x->vout))
GETTER(wallettxout_unblinded, void *, WalletTxOut, txoutsecrets_new(x->asset, x->value))

/* Sums per asset (the first n_neg outputs subtracted) into a map asset -> amount; *kind, if
 * given, gets bit 1 for a negative sum, bit 2 for a positive one. */
static RustBuffer asset_map(WalletTxOut **o, size_t n, size_t n_neg, int *kind) {
    uint8_t (*a)[32] = malloc(n * 32 + 1);
    int64_t *v = calloc(n + 1, sizeof(int64_t));
    size_t k = 0, j;
    for (size_t i = 0; i < n; i++) {
        if (!o[i]) continue;
        for (j = 0; j < k && memcmp(a[j], o[i]->asset, 32); j++) {}
        if (j == k) memcpy(a[k++], o[i]->asset, 32);
        v[j] += i < n_neg ? -(int64_t)o[i]->value : (int64_t)o[i]->value;
    }
    W w = {0};
    w_i32(&w, (int32_t)k);
    int got = 0;
    for (j = 0; j < k; j++) {
        char *h = hex_encode_rev(a[j], 32);
        w_str(&w, h);
        free(h);
        w_u64(&w, (uint64_t)v[j]);
        got |= (v[j] < 0) | (v[j] > 0) << 1;
    }
    if (kind) *kind = got;
    free(a);
    free(v);
    return w_done(&w);
}

/* WalletTx: a transaction of the wallet with its owned outputs and spent inputs, in[] then out[]. */
typedef struct { Obj o; Entry e; size_t n; WalletTxOut **io; } WalletTx;

static void wtx_drop(void *self) {
    WalletTx *x = self;
    for (size_t i = 0; i < x->n; i++) obj_unref(x->io[i]);
    free(x->io);
    obj_unref(x->e.tx);
}

static WalletTx *wtx(Wollet *w, Entry *e) {
    Transaction *t = e->tx;
    WalletTx *x = obj_new(sizeof(WalletTx), wtx_drop);
    x->e = *e;
    obj_ref(t);
    x->n = t->n_in + t->n_out;
    x->io = calloc(x->n + 1, sizeof(WalletTxOut *));
    for (size_t i = 0; i < t->n_in; i++) {
        Entry *f = find(w->e, w->n, t->in[i].txid);
        if (f) x->io[i] = txo(w, f->tx, t->in[i].vout);
    }
    for (size_t i = 0; i < t->n_out; i++) x->io[t->n_in + i] = txo(w, t, (uint32_t)i);
    return x;
}

static int64_t fee(Transaction *t) {
    uint64_t f = 0;
    for (size_t i = 0; i < t->n_out; i++)
        if (!t->out[i].script_len && t->out[i].value_explicit) f += t->out[i].value;
    return (int64_t)f;
}

static const char *type_of(WalletTx *x) {
    int kind;
    rb_free(asset_map(x->io, x->n, x->e.tx->n_in, &kind));
    return kind & 1 ? "outgoing" : kind ? "incoming" : "unknown";
}

static RustBuffer opt_seq(WalletTxOut **o, size_t n) {
    W w = {0};
    w_i32(&w, (int32_t)n);
    for (size_t i = 0; i < n; i++) {
        w_u8(&w, o[i] != NULL);
        if (o[i]) w_ptr(&w, obj_ref(o[i]));
    }
    return w_done(&w);
}

GETTER(wallettx_balance, RustBuffer, WalletTx, asset_map(x->io, x->n, x->e.tx->n_in, NULL))
GETTER(wallettx_fee, int64_t, WalletTx, fee(x->e.tx))
GETTER(wallettx_height, RustBuffer, WalletTx, rb_opt_u32(x->e.has_h, x->e.h))
GETTER(wallettx_timestamp, RustBuffer, WalletTx, rb_opt_u32(x->e.has_h, x->e.ts))
GETTER(wallettx_inputs, RustBuffer, WalletTx, opt_seq(x->io, x->e.tx->n_in))
GETTER(wallettx_outputs, RustBuffer, WalletTx, opt_seq(x->io + x->e.tx->n_in, x->e.tx->n_out))
GETTER(wallettx_tx, void *, WalletTx, obj_ref(x->e.tx))
GETTER(wallettx_txid, void *, WalletTx, txid_new(x->e.tx->txid))
GETTER(wallettx_type_, RustBuffer, WalletTx, rb_str(type_of(x)))

RustBuffer uniffi_lwk_fn_method_wallettx_unblinded_url(WalletTx *x, RustBuffer b, RustCallStatus *st) {
    char *url = rb_take_str(b), *id = hex_encode_rev(x->e.tx->txid, 32), *s = str_printf("%stx/%s", url, id);
    RustBuffer r = rb_own(s);
    free(url);
    free(id);
    obj_unref(x);
    return r;
}

typedef struct { Obj o; Text *addr; uint32_t index; } AddressResult;

static void addressresult_drop(void *self) { obj_unref(((AddressResult *)self)->addr); }

void *uniffi_lwk_fn_method_wollet_address(Wollet *w, RustBuffer b, RustCallStatus *st) {
    R r = r_of(b);
    AddressResult *a = NULL;
    pthread_mutex_lock(&mu);
    uint32_t i = r_u8(&r) ? (uint32_t)r_i32(&r) : (uint32_t)(w->used[0] + 1);
    pthread_mutex_unlock(&mu);
    r_done(&r);
    if (!hardened(i, st)) {
        uint8_t spk[22];
        derive(w->desc->text, 0, i, spk);
        char *s = script_address(spk, 22, w->mainnet);
        a = obj_new(sizeof(AddressResult), addressresult_drop);
        a->addr = text_new(s);
        a->index = i;
        free(s);
    }
    obj_unref(w);
    return a;
}

GETTER(addressresult_address, void *, AddressResult, obj_ref(x->addr))
GETTER(addressresult_index, int32_t, AddressResult, (int32_t)x->index)

void uniffi_lwk_fn_method_wollet_apply_transaction(Wollet *w, Transaction *t, RustCallStatus *st) {
    pthread_mutex_lock(&mu);
    add(w, (Entry){t});
    pthread_mutex_unlock(&mu);
    obj_unref(w);
}

/* Update: what a scan found, with the heights the server gave. */
typedef struct { Obj o; Entry *e; size_t n; } Update;

static void update_drop(void *self) { entries_free(((Update *)self)->e, ((Update *)self)->n); }

void uniffi_lwk_fn_method_wollet_apply_update(Wollet *w, Update *u, RustCallStatus *st) {
    pthread_mutex_lock(&mu);
    for (size_t i = 0; i < u->n; i++) obj_ref(u->e[i].tx), add(w, u->e[i]);
    pthread_mutex_unlock(&mu);
    obj_unref(u);
    obj_unref(w);
}

static int spent(Wollet *w, WalletTxOut *o) {
    for (size_t i = 0; i < w->n; i++)
        for (size_t j = 0; j < w->e[i].tx->n_in; j++)
            if (!memcmp(w->e[i].tx->in[j].txid, o->txid, 32) && w->e[i].tx->in[j].vout == o->vout) return 1;
    return 0;
}

/* The wallet's explicit outputs, oldest first, the unspent ones alone if asked, or their sums. */
static RustBuffer outs(Wollet *w, int unspent, int sums) {
    WalletTxOut **r = NULL, *o;
    size_t k = 0;
    pthread_mutex_lock(&mu);
    for (size_t i = 0; i < w->n; i++)
        for (uint32_t v = 0; v < w->e[i].tx->n_out; v++) {
            if (!(o = txo(w, w->e[i].tx, v))) continue;
            if (unspent && spent(w, o)) {
                obj_unref(o);
                continue;
            }
            r = realloc(r, (k + 1) * sizeof *r);
            r[k++] = o;
        }
    pthread_mutex_unlock(&mu);
    W b = {0};
    w_i32(&b, (int32_t)k);
    for (size_t i = 0; i < k; i++) w_ptr(&b, r[i]);
    RustBuffer seq = w_done(&b), sum = asset_map(r, k, 0, NULL);
    for (size_t i = 0; sums && i < k; i++) obj_unref(r[i]);
    free(r);
    rb_free(sums ? seq : sum);
    return sums ? sum : seq;
}

static int8_t segwit(const char *d) { return strstr(d, "wpkh(") || strstr(d, "wsh(") || strstr(d, "eltr("); }

GETTER(wollet_txos, RustBuffer, Wollet, outs(x, 0, 0))
GETTER(wollet_utxos, RustBuffer, Wollet, outs(x, 1, 0))
GETTER(wollet_balance, RustBuffer, Wollet, outs(x, 1, 1))
GETTER(wollet_descriptor, void *, Wollet, obj_ref(x->desc))
GETTER(wollet_dwid, RustBuffer, Wollet, rb_str(dwid(x->desc, (char[65]){0})))
GETTER(wollet_is_amp0, int8_t, Wollet, amp0(x->desc))
GETTER(wollet_is_segwit, int8_t, Wollet, segwit(x->desc->text))

/* A wpkh witness: the item count, a signature (1 + 72) and a key (1 + 33). */
int32_t uniffi_lwk_fn_method_wollet_max_weight_to_satisfy(Wollet *w, RustCallStatus *st) {
    int wpkh = strstr(w->desc->text, "elwpkh(") != NULL;
    if (!wpkh) set_error(st, "the stand-in weighs wpkh descriptors only");
    obj_unref(w);
    return wpkh ? 1 + 1 + 72 + 1 + 33 : 0;
}

METHOD2(wollet_add_details, void *, Wollet, Text, obj_ref(y))
METHOD2(wollet_finalize, void *, Wollet, Text, obj_ref(y))
METHOD2(wollet_pset_details, void *, Wollet, Text, obj_new(sizeof(Obj), NULL))
/* Nothing is blinded: no lists to find; an empty sequence is a count of 0. */
METHOD2(wollet_extract_wallet_utxos, RustBuffer, Wollet, Text, rb_enum(0))
METHOD2(wollet_unblind_utxos_with, RustBuffer, Wollet, SecretKey, rb_enum(0))

/* The wallet's transaction id, else NULL and an error when st is given. */
static WalletTx *tx_of(Wollet *w, Txid *id, RustCallStatus *st) {
    pthread_mutex_lock(&mu);
    Entry *e = find(w->e, w->n, id->hash);
    WalletTx *x = e ? wtx(w, e) : NULL;
    pthread_mutex_unlock(&mu);
    if (!x && st) {
        char *s = hex_encode_rev(id->hash, 32);
        set_error(st, "transaction %s is not the wallet's", s);
        free(s);
    }
    return x;
}

METHOD2(wollet_transaction, void *, Wollet, Txid, tx_of(x, y, st))

/* Newest first: offset and limit count in that order. */
static RustBuffer page(Wollet *w, uint32_t off, uint32_t lim) {
    W b = {0};
    pthread_mutex_lock(&mu);
    size_t n = off < w->n ? w->n - off : 0;
    if (n > lim) n = lim;
    w_i32(&b, (int32_t)n);
    for (size_t i = 0; i < n; i++) w_ptr(&b, wtx(w, &w->e[w->n - 1 - off - i]));
    pthread_mutex_unlock(&mu);
    return w_done(&b);
}

GETTER(wollet_transactions, RustBuffer, Wollet, page(x, 0, UINT32_MAX))

RustBuffer uniffi_lwk_fn_method_wollet_transactions_paginated(Wollet *w, int32_t off, int32_t lim, RustCallStatus *st) {
    RustBuffer r = page(w, (uint32_t)off, (uint32_t)lim);
    obj_unref(w);
    return r;
}

/* ElectrumClient: the servers live for the process, one per url. */
typedef struct Server { char *url; Entry *e; size_t n; struct Server *next; } Server;
typedef struct { Obj o; Server *s; } Client;
static Server *servers;

void *uniffi_lwk_fn_constructor_electrumclient_new(RustBuffer a, int8_t tls, int8_t validate, RustCallStatus *st) {
    char *url = rb_take_str(a), *colon = strrchr(url, ':'), *end = NULL;
    long port = colon && isdigit((unsigned char)colon[1]) ? strtol(colon + 1, &end, 10) : 0;
    if (colon == url || !end || *end || port < 1 || port > 65535) {
        set_error(st, "'%s' is not host:port", url);
        free(url);
        return NULL;
    }
    Client *c = obj_new(sizeof(Client), NULL);
    pthread_mutex_lock(&mu);
    for (c->s = servers; c->s && strcmp(c->s->url, url); c->s = c->s->next) {}
    if (!c->s) {
        c->s = calloc(1, sizeof(Server));
        c->s->url = url;
        c->s->next = servers;
        servers = c->s;
    } else free(url);
    pthread_mutex_unlock(&mu);
    return c;
}

static Txid *broadcast(Server *s, Transaction *t) {
    pthread_mutex_lock(&mu);
    if (!find(s->e, s->n, t->txid)) {
        s->e = realloc(s->e, (s->n + 1) * sizeof(Entry));
        s->e[s->n] = (Entry){obj_ref(t), 1, (uint32_t)s->n + 1, (uint32_t)time(NULL)};
        s->n++;
    }
    pthread_mutex_unlock(&mu);
    return txid_new(t->txid);
}

METHOD2(electrumclient_broadcast, void *, Client, Transaction, broadcast(x->s, y))

/* The server's transactions that touch the wallet and that it lacks, or lacks the height of. */
static Update *full_scan(Server *s, Wollet *w) {
    Update *u = obj_new(sizeof(Update), update_drop);
    pthread_mutex_lock(&mu);
    for (size_t i = 0; i < s->n; i++) {
        Entry *e = &s->e[i], *f = find(w->e, w->n, e->tx->txid);
        if ((f && f->has_h) || !touches(w, e->tx, u->e, u->n)) continue;
        u->e = realloc(u->e, (u->n + 1) * sizeof(Entry));
        u->e[u->n] = *e;
        obj_ref(u->e[u->n++].tx);
    }
    pthread_mutex_unlock(&mu);
    if (u->n) return u;
    obj_unref(u);
    return NULL;
}

METHOD2(electrumclient_full_scan, RustBuffer, Client, Wollet, rb_opt_ptr(full_scan(x->s, y)))

/* Polls the client's server for about 2 s, taking the transaction in when it comes. */
void *uniffi_lwk_fn_method_wollet_wait_for_tx(Wollet *w, Txid *id, Client *c, RustCallStatus *st) {
    WalletTx *x = NULL;
    Entry *f = NULL;
    for (int i = 0; !x && !f && i <= 20; i++) {
        if (i) usleep(100000);
        pthread_mutex_lock(&mu);
        if ((f = find(c->s->e, c->s->n, id->hash))) obj_ref(f->tx), add(w, *f);
        pthread_mutex_unlock(&mu);
        x = tx_of(w, id, f || i == 20 ? st : NULL);
    }
    obj_unref(id);
    obj_unref(c);
    obj_unref(w);
    return x;
}
