/*
 * Wraps FfiConverterTypeContract so that a Contract may be absent: one tag byte is written or read
 * first, and the contract data follows only when that tag is not zero.
 */
package lwk

public object FfiConverterOptionalTypeContract: FfiConverterRustBuffer<Contract?> {
    override fun read(buf: ByteBuffer): Contract? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeContract.read(buf)
    }

    override fun allocationSize(value: Contract?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeContract.allocationSize(value)
        }
    }

    override fun write(value: Contract?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag has to come before the payload because read checks it before it decodes
            // anything.
            buf.put(1)
            FfiConverterTypeContract.write(value, buf)
        }
    }
}
