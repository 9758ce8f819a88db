package co.valmera.app.utils

/**
 * What a payment screen tells its host about the outcome it shows.
 */
object PaymentHelper {

    interface PaymentStatusListener {
        /** The payment went through. */
        fun onSuccess()

        /** The payment failed and the user asked to pay again. */
        fun onRetry()

        /** The user closed the screen while the payment was still pending. */
        fun onDismissed()
    }
}
