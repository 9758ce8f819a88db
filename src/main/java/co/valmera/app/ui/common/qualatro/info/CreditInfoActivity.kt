/*
 * Lists how many credits each action earns, fed by an injected presenter: onCreate wires the list
 * to the adapter, attaches this screen as the presenter's view and asks for the values. The
 * presenter answers through showCreditInfo or showEmptyState, which both replace the adapter's
 * items and creditInfo, and onDestroy detaches it again.
 */
package co.valmera.app.ui.common.qualatro.info

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.credit.CreditInfoAdapter
import app.credit.CreditInfoComponent
import app.credit.CreditInfoView
import app.credit.CreditValuesPresenter
import app.ui.binding.ActivityCreditInfoBinding
import co.valmera.app.data.model.credit.CreditInfo
import javax.inject.Inject

/**
 * How many credits each action earns; the values are loaded when the screen opens.
 */
class CreditInfoActivity : co.valmera.app.ui.base.BaseActivity(), CreditInfoView {

    /**
     * Nullable, so when injection leaves it unset nothing is loaded and the list stays empty.
     */
    @Inject
    @JvmField
    var presenter: CreditInfoComponent? = null

    /** The credit values last loaded; null while none are. */
    var creditInfo: CreditInfo? = null
        private set

    lateinit var binding: ActivityCreditInfoBinding
    private val adapter by lazy { CreditInfoAdapter(ArrayList(), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreditInfoActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCreditInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.creditInfoList.layoutManager = LinearLayoutManager(this)
        binding.creditInfoList.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        (presenter as? CreditValuesPresenter<CreditInfoView>)?.onAttach(this)
        presenter?.loadCreditValues()
    }

    override fun onDestroy() {
        (presenter as? CreditValuesPresenter<*>)?.onDetach()
        super.onDestroy()
    }

    override fun showCreditInfo(creditInfo: CreditInfo?) {
        this.creditInfo = creditInfo
        // A null info or null items list shows an empty list.
        adapter.updateItems(creditInfo?.items ?: ArrayList())
    }

    override fun showEmptyState() {
        creditInfo = null
        adapter.updateItems(ArrayList())
    }
}
