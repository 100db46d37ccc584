/*
 * Names three states, CONTINUE, SUCCESS and FAILED, serializable with kotlinx.serialization.
 */
package lwk

@kotlinx.serialization.Serializable
enum class PaymentState {
    
    CONTINUE,
    SUCCESS,
    FAILED;
    companion object
}
