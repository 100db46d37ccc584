/*
 * Binds the native lwk library to Kotlin through JNA direct mapping and holds the cleaner that
 * wrapper objects register with. The calls follow one shape. Constructors return a Pointer to a
 * native object, and methods take such a Pointer as their first argument. Every function except
 * the two vtable initializers ends with a CallStatus that the native side writes into. Strings,
 * byte arrays, optional values, sequences and values such as PaymentKind travel as a by-value
 * Buffer. Booleans travel as Byte, and ULong values travel as Long. Wrapper classes reach these
 * functions through uniffiRustCall or uniffiRustCallWithError.
 */
package lwk

import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * By-value alias: a RustBufferStruct passes as a struct copy, with its capacity, len and data
 * fields in that order, so the native side receives the fields themselves rather than an address.
 */
private typealias Buffer = RustBufferStruct.ByValue
/**
 * By-reference alias: the status passes as an address. This is what lets the native side write the
 * call's outcome into the Kotlin struct, where the caller reads it after the call.
 */
private typealias CallStatus = UniffiRustCallStatusStruct.ByReference

/**
 * The native core library `lwk`, bound by JNA direct mapping: one function for every call the
 * classes make. Loading it registers the two callback vtables.
 */
internal object UniffiLib {
    /**
     * Every object registers with it, so that the native object is freed once its owner is gone.
     */
    internal val CLEANER: UniffiCleaner = UniffiJavaCleaner()

    /**
     * Kotlin runs property initializers and init blocks in source order, so CLEANER already exists
     * when this block runs. The object initializes on first access to any of its members, which
     * means the library loads the first time any wrapper touches UniffiLib.
     */
    init {
        // Direct mapping binds each external function of this object to the native symbol with the
        // same name in the library that JNA finds as lwk. If the library cannot be loaded, this
        // object's initialization fails, and later accesses to UniffiLib then throw
        // NoClassDefFoundError, as with any failed class initialization.
        Native.register(UniffiLib::class.java, "lwk")
        // Placed after Native.register: the registration receives this object, and its external
        // functions, the vtable initializers among them, can be called only once they are bound.
        uniffiCallbackInterfaceForeignStore.register(this)
        uniffiCallbackInterfaceLogging.register(this)
    }

    /**
     * Returns a buffer by value. RustBufferStruct.alloc converts its ULong size with toLong and
     * treats a null data pointer as a failure only for a nonzero size. So alloc(0UL) may hand back
     * a buffer whose data is null, and asByteBuffer then gives null rather than an empty view.
     */
    @JvmStatic external fun ffi_lwk_rustbuffer_alloc(size: Long, status: CallStatus): Buffer
    /**
     * Takes the buffer by value, as the same struct type that alloc and every Buffer-returning
     * function here hand out. There is no result to lift, only the status.
     */
    @JvmStatic external fun ffi_lwk_rustbuffer_free(buf: Buffer, status: CallStatus): Unit
    /**
     * Unlike every other function here, the two vtable initializers take no CallStatus, so they
     * have no status through which to report an error. Their single argument is the vtable
     * structure.
     */
    @JvmStatic external fun uniffi_lwk_fn_init_callback_vtable_foreignstore(vtable: UniffiVTableCallbackInterfaceForeignStoreStruct): Unit
    @JvmStatic external fun uniffi_lwk_fn_init_callback_vtable_logging(vtable: UniffiVTableCallbackInterfaceLoggingStruct): Unit
    /**
     * The precision functions form a conversion pair: sats_to_string takes a Long and returns a
     * Buffer, while string_to_sats takes a Buffer and returns a Long. The constructor takes a
     * single Byte.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_precision_new(a: Byte, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_precision_sats_to_string(ptr: Pointer, b: Long, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_precision_string_to_sats(ptr: Pointer, b: Buffer, status: CallStatus): Long
    /**
     * The invoice constructor takes its input as a Buffer. is_bolt11 and is_bolt12 return Byte,
     * the form in which booleans cross, as TxOutSecrets.isExplicit shows by lifting such a Byte
     * through FfiConverterBoolean.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_invoice_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_invoice_amount_sats(ptr: Pointer, status: CallStatus): Long
    @JvmStatic external fun uniffi_lwk_fn_method_invoice_bolt11_invoice(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoice_bolt12_invoice(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoice_is_bolt11(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_invoice_is_bolt12(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_invoice_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    /**
     * In this group, only bolt11_invoice returns a Pointer, so only its result is a native object.
     * complete_pay returns a Byte, and the rest return Buffers.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_advance(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_bolt11_invoice(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_boltz_fee(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_claim_txid(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_complete_pay(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_fee(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_lockup_txid(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_serialize(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_invoiceresponse_swap_id(ptr: Pointer, status: CallStatus): Buffer
    /**
     * These match PreparePayResponseInterface member by member. The nullable results there
     * (boltzFee, fee, lockupTxid and refundTxid) come back as Buffers, as do the plain Strings and
     * the PaymentState from advance. uriAddress, an Address, comes back as a Pointer; uriAmount, a
     * ULong, as a bare Long; and completePay, a Boolean, as a Byte.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_advance(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_boltz_fee(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_complete_pay(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_fee(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_lockup_address(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_lockup_txid(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_refund_txid(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_serialize(ptr: Pointer, status: CallStatus): Buffer
    /**
     * The only function of its group that returns Unit. It takes the txid as a Buffer next to the
     * receiver, matching setLockupTxid, which returns nothing.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_set_lockup_txid(ptr: Pointer, b: Buffer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_swap_id(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_uri(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_uri_address(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_preparepayresponse_uri_amount(ptr: Pointer, status: CallStatus): Long
    /**
     * sequence returns a bare 32-bit Int, and outpoint returns a Pointer, the kind of value the
     * OutPoint class is built from.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_txin_outpoint(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_txin_sequence(ptr: Pointer, status: CallStatus): Int
    /**
     * A constructor with three inputs, a Pointer, a Buffer and a Long, in that order. Direct
     * mapping passes arguments by position, so this order must match the native signature exactly.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_txout_from_explicit(a: Pointer, b: Buffer, c: Long, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_txout_asset(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txout_is_fee(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_txout_is_partially_blinded(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_txout_script_pubkey(ptr: Pointer, status: CallStatus): Pointer
    /**
     * unblind and unconfidential_address each take a second object Pointer after the receiver. The
     * first returns a Pointer, the second a Buffer.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_txout_unblind(ptr: Pointer, b: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_txout_unconfidential_address(ptr: Pointer, b: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txout_value(ptr: Pointer, status: CallStatus): Buffer
    /**
     * These back the TxOutSecrets getters. The Long from value becomes the ULong that value()
     * returns, the Byte from is_explicit becomes a Boolean, and the other five Buffers become
     * Strings.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_txoutsecrets_asset(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txoutsecrets_asset_bf(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txoutsecrets_asset_commitment(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txoutsecrets_is_explicit(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_txoutsecrets_value(ptr: Pointer, status: CallStatus): Long
    @JvmStatic external fun uniffi_lwk_fn_method_txoutsecrets_value_bf(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txoutsecrets_value_commitment(ptr: Pointer, status: CallStatus): Buffer
    /**
     * Takes the hex text lowered into a Buffer and returns the Pointer that the Script string
     * constructor passes on to the primary constructor.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_script_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_script_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    /**
     * These take no argument beyond the status, and each returns a Pointer that Network.mainnet or
     * Network.testnet lifts.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_network_mainnet(status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_constructor_network_testnet(status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_address_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    /**
     * Takes the key bytes as a Buffer, which SecretKey.fromBytes fills by lowering its ByteArray
     * with FfiConverterByteArray.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_secretkey_from_bytes(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_constructor_transaction_new(a: Buffer, status: CallStatus): Pointer
    /**
     * A list of objects crosses as one Buffer, not as Pointers. FfiConverterSequenceTypeTxIn lifts
     * it into the List of TxIn that Transaction.inputs returns.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_transaction_inputs(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_transaction_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_constructor_txid_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_txid_bytes(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txid_to_bytes(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_txid_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_outpoint_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_constructor_pset_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_pset_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    /**
     * script_pubkey is the one call in this group with three inputs besides the status: the
     * receiver, a Buffer and an Int. derive_blinding_key takes a second object Pointer.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_wolletdescriptor_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wolletdescriptor_derive_blinding_key(ptr: Pointer, b: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wolletdescriptor_is_amp0(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_wolletdescriptor_is_mainnet(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_wolletdescriptor_script_pubkey(ptr: Pointer, b: Buffer, c: Int, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wolletdescriptor_url_encoded_descriptor(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wolletdescriptor_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    /**
     * new takes two Pointers, and build returns a Pointer. The three methods that return Unit take
     * their value beside the receiver and give nothing back, so any effect they have stays in the
     * native builder that ptr refers to.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_wolletbuilder_new(a: Pointer, b: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wolletbuilder_build(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wolletbuilder_utxo_only(ptr: Pointer, b: Byte, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_method_wolletbuilder_with_legacy_fs_store(ptr: Pointer, b: Buffer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_method_wolletbuilder_with_merge_threshold(ptr: Pointer, b: Buffer, status: CallStatus): Unit
    /**
     * The wollet functions use every result form. Single objects such as descriptor, transaction
     * and finalize come back as a Pointer. balance, the list calls and dwid come back as a Buffer.
     * apply_update and apply_transaction return Unit. is_amp0, is_segwit and max_weight_to_satisfy
     * return a Byte or an Int.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_add_details(ptr: Pointer, b: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_address(ptr: Pointer, b: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_apply_transaction(ptr: Pointer, b: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_apply_update(ptr: Pointer, b: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_balance(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_descriptor(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_dwid(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_extract_wallet_utxos(ptr: Pointer, b: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_finalize(ptr: Pointer, b: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_is_amp0(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_is_segwit(ptr: Pointer, status: CallStatus): Byte
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_max_weight_to_satisfy(ptr: Pointer, status: CallStatus): Int
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_pset_details(ptr: Pointer, b: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_transaction(ptr: Pointer, b: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_transactions(ptr: Pointer, status: CallStatus): Buffer
    /**
     * Takes two Ints after the receiver. Because arguments are bound by position, changing their
     * order here changes what the native side receives, and no error is raised.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_transactions_paginated(ptr: Pointer, b: Int, c: Int, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_txos(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_unblind_utxos_with(ptr: Pointer, b: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_utxos(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wollet_wait_for_tx(ptr: Pointer, b: Pointer, c: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_addressresult_address(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_addressresult_index(ptr: Pointer, status: CallStatus): Int
    @JvmStatic external fun uniffi_lwk_fn_method_wallettxout_outpoint(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettxout_unblinded(ptr: Pointer, status: CallStatus): Pointer
    /**
     * fee returns a bare Long, while height and timestamp return Buffers rather than bare numbers.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_balance(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_fee(ptr: Pointer, status: CallStatus): Long
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_height(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_inputs(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_outputs(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_timestamp(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_tx(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_txid(ptr: Pointer, status: CallStatus): Pointer
    /**
     * The trailing underscore stays because direct mapping binds by method name: renaming the
     * Kotlin function would leave it without a native symbol.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_type_(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_wallettx_unblinded_url(ptr: Pointer, b: Buffer, status: CallStatus): Buffer
    /**
     * The constructor takes a Buffer and two Bytes. broadcast takes an object Pointer and returns
     * a Pointer, and full_scan returns a Buffer.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_electrumclient_new(a: Buffer, b: Byte, c: Byte, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_electrumclient_broadcast(ptr: Pointer, b: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_electrumclient_full_scan(ptr: Pointer, b: Pointer, status: CallStatus): Buffer
    /**
     * Each uniffi_trait_display function returns a Buffer of text. OutPoint, Pset, Script,
     * Transaction and Txid lift that text with FfiConverterString in toString.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_bolt11invoice_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_bip21_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_bip321_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_bitcoinaddress_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_liquidbip21_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_lightningpayment_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    /**
     * These back Payment one for one. Every nullable accessor returns a Buffer, even for object
     * types such as Bip21 and Address. fetch_lnurl_invoice, resolve_bip353 and resolve_lnurl_info
     * return Pointers. fetch_lnurl_invoice receives the lowered LnUrlPayResponse as b and the
     * amount as the Long c.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_payment_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_bip21(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_bip321(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_bip353(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_bitcoin_address(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_fetch_lnurl_invoice(ptr: Pointer, b: Pointer, c: Long, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_kind(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_lightning_invoice(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_lightning_offer(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_lightning_payment(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_liquid_address(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_liquid_bip21(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_lnurl(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_resolve_bip353(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_payment_resolve_lnurl_info(ptr: Pointer, status: CallStatus): Pointer
    /**
     * invoice takes a Long, a Buffer and a Pointer after the receiver, and prepare_pay takes two
     * Pointers; both return a Pointer.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_boltzsession_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_boltzsession_invoice(ptr: Pointer, b: Long, c: Buffer, d: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_boltzsession_prepare_pay(ptr: Pointer, b: Pointer, c: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_constructor_anyclient_from_electrum(a: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_constructor_foreignstorelink_new(a: Long, status: CallStatus): Pointer
    /**
     * The four inputs arrive as the PosConfig constructor lowers them: descriptor and currency as
     * Pointers, and the two nullable flags as Buffers, where a plain Boolean would be a Byte.
     */
    @JvmStatic external fun uniffi_lwk_fn_constructor_posconfig_new(a: Pointer, b: Pointer, c: Buffer, d: Buffer, status: CallStatus): Pointer
    /**
     * currency and descriptor return Pointers to objects. encode and the two flags return Buffers.
     */
    @JvmStatic external fun uniffi_lwk_fn_method_posconfig_currency(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_posconfig_descriptor(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_posconfig_encode(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_posconfig_show_description(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_method_posconfig_show_gear(ptr: Pointer, status: CallStatus): Buffer
    @JvmStatic external fun uniffi_lwk_fn_constructor_currencycode_new(a: Buffer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_method_currencycode_uniffi_trait_display(ptr: Pointer, status: CallStatus): Buffer
    /**
     * From here on, functions come in clone/free pairs, one pair per native object type, and each
     * takes only the object's Pointer and a status. A wrapper passes its pair as function
     * references to UniffiObject, as Network does with clone_network and free_network. Each pair
     * must name the same type for both clone and free.
     */
    @JvmStatic external fun uniffi_lwk_fn_clone_invoice(ptr: Pointer, status: CallStatus): Pointer
    /**
     * After free, the Pointer it received must not be passed to any function here again.
     */
    @JvmStatic external fun uniffi_lwk_fn_free_invoice(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_invoiceresponse(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_invoiceresponse(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_precision(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_precision(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_preparepayresponse(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_preparepayresponse(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_txin(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_txin(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_txout(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_txout(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_wallettx(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_wallettx(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_wollet(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_wollet(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_address(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_address(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_addressresult(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_addressresult(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_anyclient(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_anyclient(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_bip21(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_bip21(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_bip321(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_bip321(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_bitcoinaddress(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_bitcoinaddress(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_bolt11invoice(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_bolt11invoice(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_boltzsession(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_boltzsession(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_contract(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_contract(ptr: Pointer, status: CallStatus): Unit
    /**
     * CurrencyCode objects come back as Pointers from posconfig_currency and need this pair like
     * any other type.
     */
    @JvmStatic external fun uniffi_lwk_fn_clone_currencycode(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_currencycode(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_electrumclient(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_electrumclient(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_esploraclient(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_esploraclient(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_externalutxo(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_externalutxo(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_foreignstorelink(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_foreignstorelink(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_issuance(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_issuance(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_lightningpayment(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_lightningpayment(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_liquidbip21(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_liquidbip21(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_lnurlpayresponse(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_lnurlpayresponse(ptr: Pointer, status: CallStatus): Unit
    /**
     * LwkTestEnv and LwkTestStore pass these two pairs, and as declared they add no methods of
     * their own.
     */
    @JvmStatic external fun uniffi_lwk_fn_clone_lwktestenv(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_lwktestenv(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_lwkteststore(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_lwkteststore(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_mnemonic(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_mnemonic(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_network(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_network(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_outpoint(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_outpoint(ptr: Pointer, status: CallStatus): Unit
    /**
     * Payment passes this pair. A Payment returned by resolve_bip353 or fetch_lnurl_invoice is
     * lifted through FfiConverterTypePayment into the same type.
     */
    @JvmStatic external fun uniffi_lwk_fn_clone_payment(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_payment(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_posconfig(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_posconfig(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_pset(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_pset(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_psetdetails(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_psetdetails(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_psetinput(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_psetinput(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_psetoutput(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_psetoutput(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_psetsignatures(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_psetsignatures(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_recipient(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_recipient(ptr: Pointer, status: CallStatus): Unit
    /**
     * Script's pair, used whether the object came from script_new or from a Pointer returned by
     * another call.
     */
    @JvmStatic external fun uniffi_lwk_fn_clone_script(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_script(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_secretkey(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_secretkey(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_signer(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_signer(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_swaplist(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_swaplist(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_transaction(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_transaction(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_txbuilder(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_txbuilder(ptr: Pointer, status: CallStatus): Unit
    /**
     * Txid's pair; its constructor, bytes, to_bytes and display functions all operate on Pointers
     * of this type.
     */
    @JvmStatic external fun uniffi_lwk_fn_clone_txid(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_txid(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_txoutsecrets(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_txoutsecrets(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_update(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_update(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_wallettxout(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_wallettxout(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_webhook(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_webhook(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_wolletbuilder(ptr: Pointer, status: CallStatus): Pointer
    @JvmStatic external fun uniffi_lwk_fn_free_wolletbuilder(ptr: Pointer, status: CallStatus): Unit
    @JvmStatic external fun uniffi_lwk_fn_clone_wolletdescriptor(ptr: Pointer, status: CallStatus): Pointer
    /**
     * The last pair; WolletDescriptor Pointers come from its constructor, wollet_descriptor and
     * posconfig_descriptor.
     */
    @JvmStatic external fun uniffi_lwk_fn_free_wolletdescriptor(ptr: Pointer, status: CallStatus): Unit
}
