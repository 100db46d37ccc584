/*
 * Stand-in for the native core of the lwk bindings: explicit outputs and transaction inputs (not yet written).
 */
#include "lwk.h"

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
