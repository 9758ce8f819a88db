package app.qualatro.inject

import co.valmera.app.ui.base.BaseView2

/**
 * View contract for the credit management screen.
 */
interface QualaTroView : BaseView2 {
    fun formatPrice(expiryDate: String): String

    fun isAutoRenew(): Boolean

    fun isCreditsVisible(): Boolean

    fun setAutoRenew(autoRenew: Boolean)

    fun showCredits(credits: Int)

    fun hideProgress()

    fun refreshCredits()
}
