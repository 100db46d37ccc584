/*
 * Stand-in for the native core of the lwk bindings: lightning swaps. A session keeps its builder's
 * network, client, logging and store; its swaps run with no swap server: ids, invoices, addresses
 * and txids are hashes of the swap, the fees a stated percentage plus a fixed network fee, and the
 * states (created, lockup, claim, success) advance on request. A submarine swap waits for the
 * caller's lockup txid. Every change goes to the app's Logging and ForeignStore when set.
 */
#include "lwk.h"

#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define FEE_PER_10000 25 /* the swap fee: 0.25%, rounded up */
#define NETWORK_FEE 200  /* sats */

typedef struct { Obj o; void *electrum; } AnyClient;
typedef struct { Obj o; uint64_t handle; } StoreLink;
typedef struct {
    Obj o;
    Network *net;
    AnyClient *client;
    void *mnemonic;
    int has_log;
    uint64_t log;
    uint64_t advance_timeout; /* seconds a submarine swap waits for its lockup txid; 0 if unset */
    atomic_uint next;         /* swap counter, from nextIndexToUse */
    StoreLink *store;
} Session;

static const char *STATES[] = {"created", "lockup", "claim", "success"};

typedef struct {
    Obj o;
    Session *s;
    int reverse, step; /* step indexes STATES */
    char *id, *lockup; /* lockup: the txid the caller set (submarine) */
    char *address;     /* submarine: the lockup address */
    uint64_t amount, boltz_fee;
    Bolt11Invoice *inv;
    pthread_mutex_t mu;
    pthread_cond_t cv;
} Swap;

LWK_OBJECT(invoiceresponse)
LWK_OBJECT(preparepayresponse)
LWK_OBJECT(boltzsession)
LWK_OBJECT(anyclient)
LWK_OBJECT(foreignstorelink)

/* A failed callback's status passed to st: an LwkError as it is, else an error with its message. */
static int callback_ok(RustCallStatus *cs, RustCallStatus *st) {
    if (cs->code == 0) return 1;
    if (cs->code == 1) *st = *cs;
    else {
        char *m = rb_take_str(cs->error_buf);
        set_error(st, "%s", m);
        free(m);
    }
    return 0;
}

/* The txid of a swap's transaction: hex SHA-256 of the swap id and its role. */
static char *txid_of(Swap *w, const char *role) {
    char *s = str_printf("%s/%s", w->id, role);
    uint8_t h[32];
    sha256(s, strlen(s), h);
    free(s);
    return hex_encode(h, 32);
}

static char *lockup_txid(Swap *w, int step) {
    return w->reverse ? (step >= 1 ? txid_of(w, "lockup") : NULL) : str_dup(w->lockup);
}

static char *claim_txid(Swap *w, int step) { return step >= 2 ? txid_of(w, "claim") : NULL; }

static char *json_opt(char *s) {
    char *j = s ? str_printf("\"%s\"", s) : str_dup("null");
    free(s);
    return j;
}

static char *swap_json(Swap *w, int step) {
    char *l = json_opt(lockup_txid(w, step)), *c = json_opt(claim_txid(w, step));
    char *j = str_printf("{\"id\":\"%s\",\"kind\":\"%s\",\"state\":\"%s\",\"invoice\":\"%s\",\"amount\":%llu,"
                         "\"lockupTxid\":%s,\"claimTxid\":%s}",
                         w->id, w->reverse ? "reverse" : "submarine", STATES[step], w->inv->text,
                         (unsigned long long)w->amount, l, c);
    free(l);
    free(c);
    return j;
}

/* Logs the swap at step and keeps it in the store, removed at the end. */
static int record(Swap *w, int step, RustCallStatus *st) {
    Session *s = w->s;
    RustCallStatus cs = {0};
    char out[8];
    if (s->has_log) {
        char *m = str_printf("swap %s: %s", w->id, STATES[step]);
        logging_vtable.log(s->log, rb_enum(2), rb_str(m), out, &cs);
        free(m);
        if (!callback_ok(&cs, st)) return 0;
    }
    if (!s->store) return 1;
    if (step == 3) foreign_store_vtable.remove(s->store->handle, rb_str(w->id), out, &cs);
    else {
        char *j = swap_json(w, step);
        W v = {0};
        w_str(&v, j); /* a ByteArray: i32 length + bytes */
        free(j);
        foreign_store_vtable.put(s->store->handle, rb_str(w->id), w_done(&v), out, &cs);
    }
    return callback_ok(&cs, st);
}

static void swap_drop(void *self) {
    Swap *w = self;
    obj_unref(w->s);
    obj_unref(w->inv);
    free(w->id);
    free(w->lockup);
    free(w->address);
    pthread_mutex_destroy(&w->mu);
    pthread_cond_destroy(&w->cv);
}

/* A new swap of the session: its id from what it is, the session's counter and network. Takes s. */
static Swap *swap_new(Session *s, int reverse, const char *what, uint64_t amount) {
    Swap *w = obj_new(sizeof(Swap), swap_drop);
    w->s = s;
    w->reverse = reverse;
    w->amount = amount;
    w->boltz_fee = (amount * FEE_PER_10000 + 9999) / 10000;
    char *seed = str_printf("%s/%s/%u/%d", reverse ? "reverse" : "submarine", what, atomic_fetch_add(&s->next, 1),
                            s->net->mainnet);
    uint8_t h[32];
    sha256(seed, strlen(seed), h);
    free(seed);
    w->id = hex_encode(h, 8);
    pthread_mutex_init(&w->mu, NULL);
    pthread_cond_init(&w->cv, NULL);
    return w;
}

/* Checks the store has no swap of this id, then records the new swap. */
static Swap *swap_created(Swap *w, RustCallStatus *st) {
    if (w->s->store) {
        RustCallStatus cs = {0};
        RustBuffer out = {0};
        foreign_store_vtable.get(w->s->store->handle, rb_str(w->id), &out, &cs);
        int found = cs.code == 0 && out.len && out.data[0];
        rb_free(out);
        if (!callback_ok(&cs, st)) goto fail;
        if (found) {
            set_error(st, "swap %s is already in the store", w->id);
            goto fail;
        }
    }
    if (record(w, 0, st)) return w;
fail:
    obj_unref(w);
    return NULL;
}

/* One state forward: a submarine swap first waits for its lockup txid. */
static int step_once(Swap *w, RustCallStatus *st) {
    int ok = 1;
    pthread_mutex_lock(&w->mu);
    if (w->step == 0 && !w->reverse) {
        struct timespec t;
        clock_gettime(CLOCK_REALTIME, &t);
        t.tv_sec += (time_t)w->s->advance_timeout;
        while (!w->lockup && pthread_cond_timedwait(&w->cv, &w->mu, &t) != ETIMEDOUT) {}
        if (!w->lockup) {
            set_error(st, "swap %s: no lockup transaction after %llu s", w->id,
                      (unsigned long long)w->s->advance_timeout);
            ok = 0;
        }
    }
    if (ok && w->step < 3 && (ok = record(w, w->step + 1, st))) w->step++;
    pthread_mutex_unlock(&w->mu);
    return ok;
}

static RustBuffer advance(Swap *w, RustCallStatus *st) {
    if (!step_once(w, st)) return (RustBuffer){0};
    return rb_enum(w->step == 3 ? 2 : 1); /* PaymentState: CONTINUE, SUCCESS */
}

static int8_t complete_pay(Swap *w, RustCallStatus *st) {
    while (w->step < 3)
        if (!step_once(w, st)) return 0;
    return 1;
}

/* A method of both swap kinds, InvoiceResponse and PreparePayResponse. */
#define BOTH(ret, name, expr) GETTER(invoiceresponse_##name, ret, Swap, expr) GETTER(preparepayresponse_##name, ret, Swap, expr)

BOTH(RustBuffer, advance, advance(x, st))
BOTH(int8_t, complete_pay, complete_pay(x, st))
BOTH(RustBuffer, boltz_fee, rb_opt_u64(1, x->boltz_fee))
BOTH(RustBuffer, fee, rb_opt_u64(1, x->boltz_fee + NETWORK_FEE))
BOTH(RustBuffer, lockup_txid, rb_opt_own(lockup_txid(x, x->step)))
BOTH(RustBuffer, swap_id, rb_str(x->id))
GETTER(invoiceresponse_bolt11_invoice, void *, Swap, obj_ref(x->inv))
GETTER(invoiceresponse_claim_txid, RustBuffer, Swap, rb_opt_own(claim_txid(x, x->step)))
GETTER(preparepayresponse_lockup_address, RustBuffer, Swap, rb_str(x->address))
GETTER(preparepayresponse_refund_txid, RustBuffer, Swap, rb_opt_str(NULL))
GETTER(preparepayresponse_uri_address, void *, Swap, text_new(x->address))
GETTER(preparepayresponse_uri_amount, int64_t, Swap, (int64_t)(x->amount + x->boltz_fee + NETWORK_FEE))

static RustBuffer serialize(Swap *w) {
    pthread_mutex_lock(&w->mu);
    char *j = swap_json(w, w->step);
    pthread_mutex_unlock(&w->mu);
    return rb_own(j);
}

BOTH(RustBuffer, serialize, serialize(x))

static RustBuffer uri(Swap *w) {
    uint64_t a = w->amount + w->boltz_fee + NETWORK_FEE;
    char *u = str_printf("liquidnetwork:%s?amount=%llu.%08llu", w->address, (unsigned long long)(a / 100000000),
                         (unsigned long long)(a % 100000000));
    return rb_own(u);
}

GETTER(preparepayresponse_uri, RustBuffer, Swap, uri(x))

void uniffi_lwk_fn_method_preparepayresponse_set_lockup_txid(Swap *w, RustBuffer txid, RustCallStatus *st) {
    char *t = rb_take_str(txid);
    uint8_t *b;
    size_t n;
    if (strlen(t) != 64 || !hex_decode(t, &b, &n)) {
        set_error(st, "'%s' is not a txid", t);
        free(t);
    } else {
        free(b);
        pthread_mutex_lock(&w->mu);
        free(w->lockup);
        w->lockup = t;
        pthread_cond_broadcast(&w->cv);
        pthread_mutex_unlock(&w->mu);
    }
    obj_unref(w);
}

static void session_drop(void *self) {
    Session *s = self;
    obj_unref(s->net);
    obj_unref(s->client);
    obj_unref(s->mnemonic);
    obj_unref(s->store);
    if (s->has_log) logging_vtable.free(s->log);
}

static void skip_opt_str(R *r) {
    if (r_u8(r)) free(r_str(r));
}

/* Reads the builder's fields in the order its converter writes them. */
void *uniffi_lwk_fn_constructor_boltzsession_new(RustBuffer builder, RustCallStatus *st) {
    Session *s = obj_new(sizeof(Session), session_drop);
    R r = r_of(builder);
    s->net = r_ptr(&r);
    s->client = r_ptr(&r);
    if (r_u8(&r)) r_u64(&r); /* timeout: nothing connects */
    s->mnemonic = r_u8(&r) ? r_ptr(&r) : NULL;
    if (r_u8(&r)) {
        s->log = r_u64(&r);
        s->has_log = !r.bad;
    }
    r_u8(&r); /* polling */
    s->advance_timeout = r_u8(&r) ? r_u64(&r) : 0;
    atomic_init(&s->next, r_u8(&r) ? (uint32_t)r_i32(&r) : 0);
    skip_opt_str(&r); /* referralId */
    skip_opt_str(&r); /* apiUrl */
    skip_opt_str(&r); /* bitcoinElectrumClientUrl */
    r_u8(&r);         /* randomPreimages */
    s->store = r_u8(&r) ? r_ptr(&r) : NULL;
    if (!r_done(&r) || !s->net || !s->client) {
        set_error(st, "bad BoltzSessionBuilder buffer");
        obj_unref(s);
        return NULL;
    }
    return s;
}

/* A reverse swap: the payer pays the invoice, the claim goes to claim_address. */
void *uniffi_lwk_fn_method_boltzsession_invoice(Session *s, int64_t amount, RustBuffer description, Text *claim_address,
                                                RustCallStatus *st) {
    R r = r_of(description);
    char *d = r_u8(&r) ? r_str(&r) : str_dup("");
    r_done(&r);
    Swap *w = NULL;
    if (amount <= 0 || amount > 2100000000000000LL) {
        set_error(st, "invalid swap amount %lld", (long long)amount);
        obj_unref(s);
    } else {
        char *what = str_printf("%lld/%s/%s", (long long)amount, d, claim_address->text);
        w = swap_new(s, 1, what, (uint64_t)amount);
        free(what);
        uint8_t h[32], *d5;
        size_t n5;
        sha256(w->id, strlen(w->id), h); /* the invoice's data: a hash of the swap */
        convert_bits(h, 32, 8, 5, 1, &d5, &n5);
        char *hrp = str_printf("%s%lldn", s->net->mainnet ? "lnbc" : "lntb", (long long)amount * 10);
        char *text = bech32_encode(hrp, d5, n5), err[64];
        w->inv = bolt11_parse(text, err, sizeof err);
        free(hrp);
        free(d5);
        free(text);
        w = swap_created(w, st);
    }
    free(d);
    obj_unref(claim_address);
    return w;
}

/* A submarine swap: pays the lightning invoice once the caller locks funds at the lockup address. */
void *uniffi_lwk_fn_method_boltzsession_prepare_pay(Session *s, LightningPayment *lp, Text *refund_address,
                                                    RustCallStatus *st) {
    Bolt11Invoice *inv = lp->invoice;
    Swap *w = NULL;
    if (!inv) set_error(st, "'%s' is not a bolt11 invoice", lp->text);
    else if (!inv->has_amount || !inv->amount_msat) set_error(st, "invoice '%s' has no amount", inv->text);
    else if (inv->mainnet != s->net->mainnet) set_error(st, "invoice '%s' is for another network", inv->text);
    else {
        char *what = str_printf("%s/%s", inv->text, refund_address->text);
        w = swap_new(obj_ref(s), 0, what, (inv->amount_msat + 999) / 1000);
        free(what);
        w->inv = obj_ref(inv);
        uint8_t script[34] = {0, 32};
        sha256(w->id, strlen(w->id), script + 2); /* a witness v0 script hash */
        w->address = script_address(script, 34, s->net->mainnet);
        w = swap_created(w, st);
    }
    obj_unref(s);
    obj_unref(lp);
    obj_unref(refund_address);
    return w;
}

static void anyclient_drop(void *self) { obj_unref(((AnyClient *)self)->electrum); }

void *uniffi_lwk_fn_constructor_anyclient_from_electrum(void *electrum, RustCallStatus *st) {
    (void)st;
    AnyClient *c = obj_new(sizeof(AnyClient), anyclient_drop);
    c->electrum = electrum;
    return c;
}

static void storelink_drop(void *self) { foreign_store_vtable.free(((StoreLink *)self)->handle); }

void *uniffi_lwk_fn_constructor_foreignstorelink_new(int64_t handle, RustCallStatus *st) {
    (void)st;
    StoreLink *l = obj_new(sizeof(StoreLink), storelink_drop);
    l->handle = (uint64_t)handle;
    return l;
}
