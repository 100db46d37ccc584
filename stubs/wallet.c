/*
 * Stand-in for the native core of the lwk bindings: the watch-only wallet (not yet written).
 */
#include "lwk.h"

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

void *uniffi_lwk_fn_constructor_pset_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_pset_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_wolletdescriptor_new(RustBuffer a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_wolletdescriptor_derive_blinding_key(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

int8_t uniffi_lwk_fn_method_wolletdescriptor_is_amp0(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return 0;
}

int8_t uniffi_lwk_fn_method_wolletdescriptor_is_mainnet(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return 0;
}

void *uniffi_lwk_fn_method_wolletdescriptor_script_pubkey(void *a, RustBuffer b, int32_t c, RustCallStatus *st) {
    (void)a; (void)b; (void)c;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_wolletdescriptor_url_encoded_descriptor(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wolletdescriptor_uniffi_trait_display(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_wolletbuilder_new(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void *uniffi_lwk_fn_method_wolletbuilder_build(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void uniffi_lwk_fn_method_wolletbuilder_utxo_only(void *a, int8_t b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
}

void uniffi_lwk_fn_method_wolletbuilder_with_legacy_fs_store(void *a, RustBuffer b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
}

void uniffi_lwk_fn_method_wolletbuilder_with_merge_threshold(void *a, RustBuffer b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
}

void *uniffi_lwk_fn_method_wollet_add_details(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void *uniffi_lwk_fn_method_wollet_address(void *a, RustBuffer b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void uniffi_lwk_fn_method_wollet_apply_transaction(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
}

void uniffi_lwk_fn_method_wollet_apply_update(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
}

RustBuffer uniffi_lwk_fn_method_wollet_balance(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_wollet_descriptor(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_wollet_dwid(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wollet_extract_wallet_utxos(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_wollet_finalize(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

int8_t uniffi_lwk_fn_method_wollet_is_amp0(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return 0;
}

int8_t uniffi_lwk_fn_method_wollet_is_segwit(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return 0;
}

int32_t uniffi_lwk_fn_method_wollet_max_weight_to_satisfy(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return 0;
}

void *uniffi_lwk_fn_method_wollet_pset_details(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void *uniffi_lwk_fn_method_wollet_transaction(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_wollet_transactions(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wollet_transactions_paginated(void *a, int32_t b, int32_t c, RustCallStatus *st) {
    (void)a; (void)b; (void)c;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wollet_txos(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wollet_unblind_utxos_with(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wollet_utxos(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_wollet_wait_for_tx(void *a, void *b, void *c, RustCallStatus *st) {
    (void)a; (void)b; (void)c;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void *uniffi_lwk_fn_method_addressresult_address(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

int32_t uniffi_lwk_fn_method_addressresult_index(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return 0;
}

void *uniffi_lwk_fn_method_wallettxout_outpoint(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void *uniffi_lwk_fn_method_wallettxout_unblinded(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_wallettx_balance(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

int64_t uniffi_lwk_fn_method_wallettx_fee(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return 0;
}

RustBuffer uniffi_lwk_fn_method_wallettx_height(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wallettx_inputs(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wallettx_outputs(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wallettx_timestamp(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_method_wallettx_tx(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void *uniffi_lwk_fn_method_wallettx_txid(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_wallettx_type_(void *a, RustCallStatus *st) {
    (void)a;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

RustBuffer uniffi_lwk_fn_method_wallettx_unblinded_url(void *a, RustBuffer b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}

void *uniffi_lwk_fn_constructor_electrumclient_new(RustBuffer a, int8_t b, int8_t c, RustCallStatus *st) {
    (void)a; (void)b; (void)c;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

void *uniffi_lwk_fn_method_electrumclient_broadcast(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return NULL;
}

RustBuffer uniffi_lwk_fn_method_electrumclient_full_scan(void *a, void *b, RustCallStatus *st) {
    (void)a; (void)b;
    set_panic(st, "not yet in the stand-in: the watch-only wallet");
    return (RustBuffer){0};
}
