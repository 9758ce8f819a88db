package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import app.dalmero.ConversationView
import co.valmera.app.ui.base.BaseActivity

/**
 * The payments listing screen (the instalments of one group of a user's payments tab). The first
 * commit holds only its injection (ActivityInjector.injectPaymentsListingActivity,
 * PaymentsActivityInjector) and that StudentPaymentsFragment opens it, so it is a plain screen
 * that shows nothing of its own.
 */
class PaymentsListingActivity : BaseActivity() {

    /** Set by PaymentsActivityInjector. */
    @JvmField
    var presenter: ConversationView? = null

    companion object {
        fun newIntent(context: Context, instalmentIndex: Int, title: String, instalments: String, userId: Int?, tabCategory: Int?): Intent {
            return Intent(context, PaymentsListingActivity::class.java)
                .putExtra("param_instalment_index", instalmentIndex)
                .putExtra("param_title", title)
                .putExtra("param_instalments", instalments)
                .putExtra("param_user_id", userId ?: -1)
                .putExtra("param_tab_category", tabCategory ?: -1)
        }
    }
}
