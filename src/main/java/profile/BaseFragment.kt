package profile

import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import com.google.gson.Gson

/**
 * The base of a profile tab (the student's batches tab): the profile's user (metaData) and the
 * tab, as the tab's create() puts them in the arguments (the tab as JSON), under the keys the
 * other profile tabs use (studentprofile2.BaseFragment). A tab loads when its page is shown
 * (isVisibleToUser); a page shown later, whose data is not loaded yet, loads then (onRetry).
 */
abstract class BaseFragment : co.valmera.app.ui.base.BaseFragment() {

    /** Whether the tab is the pager's current page. */
    val isVisibleToUser: Boolean
        get() = @Suppress("DEPRECATION") userVisibleHint

    fun getMetaData(): MetaData? = arguments?.getParcelable(metaDataKey)

    fun getTab(): Tab? = arguments?.getString(tabKey)?.let { Gson().fromJson(it, Tab::class.java) }

    @Deprecated("The profile's pager still reports its current page this way")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        @Suppress("DEPRECATION")
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null && !isDataLoaded()) onRetry()
    }

    companion object {
        const val metaDataKey = "EXTRA_META_DATA"
        const val tabKey = "EXTRA_TAB"
        const val batchCodeKey = "EXTRA_OPENED_BATCH_CODE"
    }
}
