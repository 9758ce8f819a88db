package co.valmera.app.ui.tutor.wallet

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import wallet.TransactionsPresenter

/**
 * The wallet's transactions; the first page is loaded when the screen opens.
 */
class TransactionsHistoryActivity : BaseActivity() {

    @JvmField
    var presenter: TransactionsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.fetchTransactions(PAGE_SIZE, 0, null, null)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
