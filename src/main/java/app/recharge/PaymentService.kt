package app.recharge

import co.valmera.app.ui.base.BaseView2

/**
 * What the recharge screen asks of its presenter: the current balances and the recharges paid
 * through the payment gateway.
 */
interface PaymentService : BaseView2 {
    fun loadLiveStreamData()

    fun loadSmsData()

    fun rechargeLiveStream2(paymentId: String, amount: Double, smsUnits: Long)

    fun rechargeSms2(paymentId: String, amount: Double, smsUnits: Long)
}
