/*
 * Serializes TokenProvider variants as a 4-byte tag (1 None, 2 Static, 3 Blockstream) followed by
 * that variant's strings. read, write and allocationSize must agree on the tag numbers and the
 * field order, or a buffer written by one side is misread by the other.
 */
package lwk

/**
 * @suppress
 * */
public object FfiConverterTypeTokenProvider : FfiConverterRustBuffer<TokenProvider>{
    override fun read(buf: ByteBuffer): TokenProvider {
        // Unknown tags throw instead of falling back to a default variant.
        return when(buf.getInt()) {
            1 -> TokenProvider.None
            2 -> TokenProvider.Static(
                FfiConverterString.read(buf),
                )
            // The strings are read in the order write emits them: url, clientId, then
            // clientSecret.
            3 -> TokenProvider.Blockstream(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is the 4-byte tag plus each string's own encoded size, so None needs only 4 bytes.
     */
    override fun allocationSize(value: TokenProvider) = when(value) {
        is TokenProvider.None -> 4UL
        is TokenProvider.Static -> (
            4UL
            + FfiConverterString.allocationSize(value.token)
        )
        is TokenProvider.Blockstream -> (
            4UL
            + FfiConverterString.allocationSize(value.url)
            + FfiConverterString.allocationSize(value.clientId)
            + FfiConverterString.allocationSize(value.clientSecret)
        )
    }

    override fun write(value: TokenProvider, buf: ByteBuffer) {
        when(value) {
            is TokenProvider.None -> {
                buf.putInt(1)
                Unit
            }
            is TokenProvider.Static -> {
                buf.putInt(2)
                FfiConverterString.write(value.token, buf)
                Unit
            }
            is TokenProvider.Blockstream -> {
                buf.putInt(3)
                FfiConverterString.write(value.url, buf)
                FfiConverterString.write(value.clientId, buf)
                FfiConverterString.write(value.clientSecret, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
