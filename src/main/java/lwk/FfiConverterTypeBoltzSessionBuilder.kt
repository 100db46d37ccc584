/*
 * Converts a BoltzSessionBuilder record to and from a byte buffer by passing each of its thirteen
 * fields to that field type's converter in one fixed order. read rebuilds the record from the
 * buffer, allocationSize adds up the per-field sizes so the buffer can be sized first, and write
 * appends the fields. The three methods must list the fields in the same order, because the buffer
 * holds only values and no field names.
 */
package lwk

public object FfiConverterTypeBoltzSessionBuilder: FfiConverterRustBuffer<BoltzSessionBuilder> {
    override fun read(buf: ByteBuffer): BoltzSessionBuilder {
        // Fields are read by position, so this order must match both the constructor's parameters
        // and write's order. If two fields of the same type are swapped, such as the three
        // optional strings, decoding still succeeds but the values land in the wrong fields.
        return BoltzSessionBuilder(
            FfiConverterTypeNetwork.read(buf),
            FfiConverterTypeAnyClient.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalTypeMnemonic.read(buf),
            FfiConverterOptionalTypeLogging.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeForeignStoreLink.read(buf),
        )
    }

    /**
     * Each term is computed from the actual field value. The sum is therefore the exact number of
     * bytes that write will append for this record.
     */
    override fun allocationSize(value: BoltzSessionBuilder) = (
            FfiConverterTypeNetwork.allocationSize(value.network) +
            FfiConverterTypeAnyClient.allocationSize(value.client) +
            FfiConverterOptionalULong.allocationSize(value.timeout) +
            FfiConverterOptionalTypeMnemonic.allocationSize(value.mnemonic) +
            FfiConverterOptionalTypeLogging.allocationSize(value.logging) +
            FfiConverterBoolean.allocationSize(value.polling) +
            FfiConverterOptionalULong.allocationSize(value.timeoutAdvance) +
            FfiConverterOptionalUInt.allocationSize(value.nextIndexToUse) +
            FfiConverterOptionalString.allocationSize(value.referralId) +
            FfiConverterOptionalString.allocationSize(value.apiUrl) +
            FfiConverterOptionalString.allocationSize(value.bitcoinElectrumClientUrl) +
            FfiConverterBoolean.allocationSize(value.randomPreimages) +
            FfiConverterOptionalTypeForeignStoreLink.allocationSize(value.store)
    )

    /**
     * The buffer must already have room for allocationSize(value) bytes, or a put past its limit
     * throws.
     */
    override fun write(value: BoltzSessionBuilder, buf: ByteBuffer) {
        FfiConverterTypeNetwork.write(value.network, buf)
        FfiConverterTypeAnyClient.write(value.client, buf)
        FfiConverterOptionalULong.write(value.timeout, buf)
        FfiConverterOptionalTypeMnemonic.write(value.mnemonic, buf)
        FfiConverterOptionalTypeLogging.write(value.logging, buf)
        FfiConverterBoolean.write(value.polling, buf)
        FfiConverterOptionalULong.write(value.timeoutAdvance, buf)
        FfiConverterOptionalUInt.write(value.nextIndexToUse, buf)
        FfiConverterOptionalString.write(value.referralId, buf)
        FfiConverterOptionalString.write(value.apiUrl, buf)
        FfiConverterOptionalString.write(value.bitcoinElectrumClientUrl, buf)
        FfiConverterBoolean.write(value.randomPreimages, buf)
        FfiConverterOptionalTypeForeignStoreLink.write(value.store, buf)
    }
}
