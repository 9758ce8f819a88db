package co.valmera.app.ui.base

/**
 * A page that sets up its own tabs (or loads) only once it is first shown: its holder asks
 * (loadUserProfile, when a profile picks it; or setupTabs, when its pager selects it) and
 * isTabsSetup says whether that has happened. A page asked before its view exists is set up once
 * the view is made (isNeedsSetup).
 */
abstract class LazyLoadFragment : BaseFragment() {

    var isTabsSetup = false
        private set

    var isNeedsSetup = false
        private set

    fun setTabsReady(ready: Boolean) {
        isTabsSetup = ready
    }

    /** Sets the page up; the pages with tabs override it. */
    open fun setupTabs() {
        setTabsReady(true)
    }

    override fun loadUserProfile() {
        isNeedsSetup = true
        super.loadUserProfile()
    }

    override fun loadPage() {
        if (!isTabsSetup) setupTabs()
    }
}
