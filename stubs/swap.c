/*
 * Stand-in for the native core of the lwk bindings: lightning swaps (not yet written).
 */
#include "lwk.h"

LWK_OBJECT(invoiceresponse)
LWK_OBJECT(preparepayresponse)
LWK_OBJECT(boltzsession)
LWK_OBJECT(anyclient)
LWK_OBJECT(foreignstorelink)

RustBuffer uniffi_lwk_fn_method_invoiceresponse_advance(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_invoiceresponse_bolt11_invoice(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_invoiceresponse_boltz_fee(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_invoiceresponse_claim_txid(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

int8_t uniffi_lwk_fn_method_invoiceresponse_complete_pay(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return 0;
}

RustBuffer uniffi_lwk_fn_method_invoiceresponse_fee(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_invoiceresponse_lockup_txid(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_invoiceresponse_serialize(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_invoiceresponse_swap_id(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_advance(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_boltz_fee(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

int8_t uniffi_lwk_fn_method_preparepayresponse_complete_pay(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return 0;
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_fee(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_lockup_address(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_lockup_txid(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_refund_txid(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_serialize(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

void uniffi_lwk_fn_method_preparepayresponse_set_lockup_txid(void *a, RustBuffer b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: lightning swaps");
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_swap_id(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_preparepayresponse_uri(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_preparepayresponse_uri_address(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return NULL;
}

int64_t uniffi_lwk_fn_method_preparepayresponse_uri_amount(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return 0;
}

void *uniffi_lwk_fn_constructor_boltzsession_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return NULL;
}

void *uniffi_lwk_fn_method_boltzsession_invoice(void *a, int64_t b, RustBuffer c, void *d, RustCallStatus *st) {
    (void)a; (void)b; (void)c; (void)d;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return NULL;
}

void *uniffi_lwk_fn_method_boltzsession_prepare_pay(void *a, void *b, void *c, RustCallStatus *st) {
    (void)a; (void)b; (void)c;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return NULL;
}

void *uniffi_lwk_fn_constructor_anyclient_from_electrum(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return NULL;
}

void *uniffi_lwk_fn_constructor_foreignstorelink_new(int64_t a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: lightning swaps");
    return NULL;
}
