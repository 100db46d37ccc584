/*
 * Stand-in for the native core of the lwk bindings: shared declarations of the files in stubs/.
 *
 * The real core cannot be had; this library takes its place behind the same C functions, so that
 * the Kotlin side runs unchanged. It computes from its input and simplifies: values are explicit
 * (no blinding, signatures or key derivation), servers are in-process.
 *
 * Ownership, as the Kotlin side expects it: every object pointer argument carries one reference
 * that the callee owns (keep it or obj_unref it, the receiver of a method too); every buffer
 * argument is the callee's to free (rb_free, or r_done/rb_take_str do it); every returned pointer
 * or buffer passes to the caller.
 */
#ifndef LWK_STUB_H
#define LWK_STUB_H

#include <stdatomic.h>
#include <stddef.h>
#include <stdint.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

/* Every object starts with Obj; obj_unref runs drop (which frees the members) at zero. */
typedef struct Obj { atomic_long refs; void (*drop)(void *self); } Obj;
void *obj_new(size_t size, void (*drop)(void *self)); /* zeroed, one reference */
void *obj_ref(void *o);
void obj_unref(void *o); /* NULL is ignored */

/* Exports the clone and free of an object type. */
#define LWK_OBJECT(name) \
    void *uniffi_lwk_fn_clone_##name(void *p, RustCallStatus *st) { (void)st; return obj_ref(p); } \
    void uniffi_lwk_fn_free_##name(void *p, RustCallStatus *st) { (void)st; obj_unref(p); }

/* A method whose result is expr, computed before the receiver x (and the argument y) is released. */
#define GETTER(fn, R, T, expr) \
    R uniffi_lwk_fn_method_##fn(T *x, RustCallStatus *st) { R r = expr; obj_unref(x); return r; }
#define METHOD2(fn, R, T, U, expr) \
    R uniffi_lwk_fn_method_##fn(T *x, U *y, RustCallStatus *st) { R r = expr; obj_unref(x); obj_unref(y); return r; }

/* Code 1: an LwkError with this message (the declared error); code 2: an unexpected failure. */
void set_error(RustCallStatus *st, const char *fmt, ...);
void set_panic(RustCallStatus *st, const char *fmt, ...);

/* Buffers. A bare string buffer holds the UTF-8 bytes alone. */
RustBuffer rb_alloc(size_t len);
void rb_free(RustBuffer b);
RustBuffer rb_str(const char *s);
RustBuffer rb_own(char *s); /* a bare string buffer of s, which it frees */
char *rb_take_str(RustBuffer b); /* NUL-terminated copy (malloc); frees b */

/* Writing a buffer: big-endian; strings as i32 length + bytes; options as a tag byte. */
typedef struct { uint8_t *data; size_t len, cap; } W;
void w_bytes(W *w, const void *p, size_t n);
void w_u8(W *w, uint8_t v);
void w_i32(W *w, int32_t v);
void w_u64(W *w, uint64_t v);
void w_str(W *w, const char *s);
void w_ptr(W *w, void *p); /* the reference passes to the reader */
RustBuffer w_done(W *w);
RustBuffer rb_opt_str(const char *s); /* NULL: absent */
RustBuffer rb_opt_own(char *s); /* rb_opt_str of s, which it frees */
RustBuffer rb_opt_u64(int present, uint64_t v);
RustBuffer rb_opt_u32(int present, uint32_t v);
RustBuffer rb_opt_ptr(void *p); /* NULL: absent */
RustBuffer rb_enum(int32_t variant); /* variants start at 1 */

/* Reading a buffer; any overrun sets bad. */
typedef struct { RustBuffer b; size_t pos; int bad; } R;
R r_of(RustBuffer b);
uint8_t r_u8(R *r);
int32_t r_i32(R *r);
uint64_t r_u64(R *r);
void *r_ptr(R *r);
char *r_str(R *r); /* malloc */
int r_done(R *r); /* frees the buffer; 0 if an overrun happened */

/* Encodings and hashes. */
char *hex_encode(const uint8_t *p, size_t n);
char *hex_encode_rev(const uint8_t *p, size_t n); /* byte-reversed, as ids are shown */
int hex_decode(const char *s, uint8_t **out, size_t *n); /* 0 on odd length or a stray digit */
void sha256(const void *p, size_t n, uint8_t out[32]);
void sha256d(const void *p, size_t n, uint8_t out[32]);
char *bech32_encode(const char *hrp, const uint8_t *data5, size_t n5); /* bech32 checksum */
/* 1 if s is valid bech32 (one case, checksum); hrp lowercased into hrp (cap), 5-bit data out. */
int bech32_decode(const char *s, char *hrp, size_t cap, uint8_t **data5, size_t *n5);
/* Regroups bits (8 to 5 or 5 to 8); returns 0 on leftover bits when !pad. */
int convert_bits(const uint8_t *in, size_t n, int from, int to, int pad, uint8_t **out, size_t *outn);
char *segwit_address(const char *hrp, int version, const uint8_t *prog, size_t n);
char *base64_encode(const uint8_t *p, size_t n, int url);
int base64_decode(const char *s, uint8_t **out, size_t *n);
char *str_dup(const char *s);
char *str_printf(const char *fmt, ...);

/* Shared object types. */
typedef struct { Obj o; int mainnet; } Network;
typedef struct { Obj o; uint8_t *bytes; size_t len; } Script;
typedef struct { Obj o; char *text; } Text; /* a value known by its text: Address, Pset, ... */
Text *text_new(const char *s);
Script *script_new(const uint8_t *p, size_t n);
Network *network_new(int mainnet);
/* The address of a witness v0 script, NULL for other scripts. */
char *script_address(const uint8_t *p, size_t n, int mainnet);

/* Transactions (tx.c). Hashes and assets are kept in serialization order, shown reversed. */
typedef struct { uint8_t txid[32]; uint32_t vout, sequence; } TxInput;
typedef struct {
    uint8_t *script; size_t script_len;
    int asset_explicit; uint8_t asset[32];
    int value_explicit; uint64_t value;
} TxOutput;
typedef struct {
    Obj o;
    uint8_t *raw; size_t raw_len;
    uint8_t txid[32];
    size_t n_in, n_out;
    TxInput *in;
    TxOutput *out;
} Transaction;
Transaction *tx_parse(const uint8_t *raw, size_t n, char *err, size_t errlen);
typedef struct { Obj o; uint8_t hash[32]; } Txid;
Txid *txid_new(const uint8_t hash[32]);
typedef struct { Obj o; uint8_t txid[32]; uint32_t vout; } OutPoint;
OutPoint *outpoint_new(const uint8_t txid[32], uint32_t vout);
typedef struct { Obj o; int explicit_; uint8_t asset[32]; uint64_t value; } TxOutSecrets;
TxOutSecrets *txoutsecrets_new(const uint8_t asset[32], uint64_t value);
typedef struct { Obj o; uint8_t key[32]; } SecretKey;
SecretKey *secretkey_new(const uint8_t key[32]);

/* Lightning (payment.c). */
typedef struct { Obj o; char *text; int mainnet; int has_amount; uint64_t amount_msat; } Bolt11Invoice;
Bolt11Invoice *bolt11_parse(const char *text, char *err, size_t errlen); /* NULL on bad text */
/* A payment over lightning; invoice is NULL for an offer or an LNURL. */
typedef struct { Obj o; char *text; Bolt11Invoice *invoice; } LightningPayment;

/* The registered callback vtables (core.c), as the Kotlin side lays them out. */
typedef struct {
    void (*get)(uint64_t handle, RustBuffer key, RustBuffer *out, RustCallStatus *st);
    void (*put)(uint64_t handle, RustBuffer key, RustBuffer value, void *out, RustCallStatus *st);
    void (*remove)(uint64_t handle, RustBuffer key, void *out, RustCallStatus *st);
    void (*free)(uint64_t handle);
} ForeignStoreVTable;
typedef struct {
    void (*log)(uint64_t handle, RustBuffer level, RustBuffer message, void *out, RustCallStatus *st);
    void (*free)(uint64_t handle);
} LoggingVTable;
extern ForeignStoreVTable foreign_store_vtable;
extern LoggingVTable logging_vtable;

#endif
