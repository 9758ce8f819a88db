package co.valmera.app.ui.tutor.feemanagement.zentelix.schemes

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meltavel.EmiSchemesViewModel
import app.meltavel.EmiSchemesViewModelFactory
import app.zentelix.EmiSchemeAdapter
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The EMI schemes (ezCred) a fee can be paid in: EmiSchemesViewModel loads them into
 * EmiSchemeAdapter, a refused load shows its message. The first commit has no layout for
 * the screen: its list is made in code.
 */
class ZenteLixSchemesActivity : BaseActivity() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    lateinit var list: RecyclerView
    val adapter = EmiSchemeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectZenteLixSchemesActivity(this)
        super.onCreate(savedInstanceState)
        list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        val factory = EmiSchemesViewModelFactory(dataManager, CompositeDisposable(), schedulerProvider)
        val viewModel = ViewModelProvider(this, factory)[EmiSchemesViewModel::class.java]
        viewModel.schemesLiveData.observe(this) { it?.let { schemes -> adapter.updateSchemes(ArrayList(schemes)) } }
        viewModel.errorLiveData.observe(this) { showMessage(it) }
        viewModel.loadSchemes()
    }
}
