package app.payment

import co.valmera.app.ui.base.BaseView2

/**
 * The online fee payment screen and its presenter.
 */
interface PaymentContract {

    interface RegisterPaymentView : BaseView2 {
        fun onShowProgress()

        fun onHideProgress()

        fun onPaymentSuccess()

        fun onPaymentFailure()
    }

    interface RegisterPaymentPresenter : BaseView2 {
        fun setFeePercent(feePercent: Float)

        fun getFeePercent(): Float

        /**
         * Null for a student paying their own fee; the child being viewed for a parent.
         */
        fun getStudentId(): Int?

        fun getUserMobile(): String

        fun getUserEmail(): String

        /**
         * Tells the server about a payment made through the payment gateway.
         */
        fun registerPayment(amount: Long, handlingFee: Long, studentId: Int?, paymentId: String?, instalments: ArrayList<Int>?)
    }
}
