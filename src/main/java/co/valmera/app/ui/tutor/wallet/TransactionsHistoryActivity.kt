/*
 * Injects a transactions presenter, shows the history layout, and asks the presenter for
 * transactions once as the screen is created, passing PAGE_SIZE and 0 with the last two arguments
 * null.
 */
package co.valmera.app.ui.tutor.wallet

import android.os.Bundle
import app.ui.binding.TransactionsHistoryBinding
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import wallet.TransactionsPresenter

/**
 * The wallet's transactions; the first page is loaded when the screen opens.
 */
class TransactionsHistoryActivity : BaseActivity() {

    @Inject
    @JvmField
    var presenter: TransactionsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectTransactionsHistoryActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(TransactionsHistoryBinding.inflate(layoutInflater).root)
        // The presenter is nullable, so no request is made if injection left it null.
        presenter?.fetchTransactions(PAGE_SIZE, 0, null, null)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
