package app.dalmero

import co.valmera.app.ui.base.BaseView2
import permissions.PermissionType

/**
 * The presenter of the profile's payments tab ([PaymentsPresenter]): it loads a student's fees,
 * sends a tutor's payment reminders and answers what the signed-in user may do with them.
 */
interface ConversationView : BaseView2 {

    fun attachView(view: PaymentsView)

    fun detachView()

    /** The tab is shown again; there is nothing to refresh until a launched screen returns. */
    fun onResume() {}

    fun fetchPaymentData(userId: Int?, tabCategoryId: Int?)

    /** A caretakerId of -1 sends no caretaker. */
    fun sendPaymentReminder2(recordId: Int, instalmentId: Int, caretakerId: Int)

    /** Starts an EMI (ezCred) application for the instalment. */
    fun createLeadApi(instalmentId: Int?)

    fun isCurrentUserTutor(): Boolean

    fun isCurrentUserParent(): Boolean

    fun isTutorPremium(): Boolean

    fun isTutorPremiumStatus(): Boolean

    fun getTaxValue(): Float

    fun getCurrentCaretakerId(): Int

    fun getPermissionEnums(vararg permissions: String): Array<out PermissionType?>
}
