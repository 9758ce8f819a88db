/*
 * Shows a toolbar titled from the intent and, in its container, a DynamicCardsFragment built from
 * the query extra. The floating button is hidden. The presenter is attached only when it is a
 * DashboardPresenter, and it is detached in onDestroy.
 */
package co.valmera.app.ui.common.dynamicscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.di.dynamicscreen.DashboardPresenter
import app.di.dynamicscreen.DynamicScreenView
import app.ui.binding.LayoutDynamicScreenBinding
import app.wellenia.DynamicCardsFragment
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A screen the server lays out: its cards are the feed (DynamicCardsFragment) of the query the
 * deeplink names ("PARAM_QUERY"), under its title ("PARAM_TITLE"). Opened through
 * DeeplinkNavigator.
 */
class DynamicScreenActivity : BaseActivity(), DynamicScreenView {

    /** Set by DynamicScreenMembersInjector. */
    @Inject
    @JvmField
    var presenter: DynamicScreenView? = null

    private lateinit var binding: LayoutDynamicScreenBinding

    companion object {
        const val PARAM_QUERY = "PARAM_QUERY"
        const val PARAM_TITLE = "PARAM_TITLE"

        @JvmStatic
        fun createIntent(context: Context, query: String, title: String?): Intent =
            Intent(context, DynamicScreenActivity::class.java).putExtra(PARAM_QUERY, query).putExtra(PARAM_TITLE, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectDynamicScreenActivity(this)
        super.onCreate(savedInstanceState)
        binding = LayoutDynamicScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra(PARAM_TITLE)
        binding.fab.visibility = View.GONE
        @Suppress("UNCHECKED_CAST")
        (presenter as? DashboardPresenter<DynamicScreenView>)?.onAttach(this)
        // The fragment is added only on first creation. After recreation the fragment manager
        // brings back the one it had, and replacing that one would start its feed anew.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.containerFrame.id, DynamicCardsFragment.newInstance(intent.getStringExtra(PARAM_QUERY), null, false, "SCREEN_DYNAMIC"))
                .commit()
        }
    }

    override fun onDestroy() {
        (presenter as? DashboardPresenter<*>)?.onDetach()
        super.onDestroy()
    }
}
