/*
 * Stand-in for the payment gateway that the app's purchases, fees and recharges pay through (the
 * checkout of the order's gateway, AppConstants.GatewayCode): the first commit holds no gateway
 * code and no gateway service can be had here. A checkout is answered at once and no money moves:
 * unpaid, unless a test's own call has set the next answer with answerNextCheckout.
 */
package co.valmera.app.stubs.gateway

object PaymentGateway {

    /** What a checkout answers: paid (with the gateway's payment id) or not. */
    fun interface Callback {
        fun onResult(orderId: String, paymentId: String?, paid: Boolean)
    }

    private var nextPaid = false
    private var count = 0

    /** Every checkout so far, oldest first: its order id and amount. */
    @JvmStatic
    val checkouts = ArrayList<Pair<String, Double>>()

    /** Only a test calls this: the next checkout is answered paid (or unpaid). */
    @JvmStatic
    fun answerNextCheckout(paid: Boolean) {
        nextPaid = paid
    }

    /** Pays [amount] for the order [orderId] by [method] and answers [callback]. */
    @JvmStatic
    fun checkout(orderId: String, amount: Double, method: String?, callback: Callback) {
        val paid = nextPaid
        nextPaid = false
        checkouts.add(orderId to amount)
        callback.onResult(orderId, if (paid) "pay_${orderId}_${++count}" else null, paid)
    }
}
