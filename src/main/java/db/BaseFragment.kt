package db

import android.view.View
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabs
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.LazyLoadFragment
import com.google.gson.Gson

/**
 * The base of a profile's performance pages (StudentProfileTabsFragment and its PerformanceFragment
 * pages), written from them: whom the page is of (metaData), its tab (as JSON) and sub-tab, read
 * from the arguments under the keys below; setupViews runs once the view is made. [B] is the
 * page's binding type.
 */
abstract class BaseFragment<B> : LazyLoadFragment() {

    @get:JvmName("metaDataOf")
    val metaData: MetaData? get() = getMetaData()

    fun getMetaData(): MetaData? = arguments?.getParcelable(metaDataKey())

    fun getTab(): Tab? = arguments?.getString(tabKey())?.let { Gson().fromJson(it, Tab::class.java) }

    fun getSubTab(): SubTabs? = arguments?.getParcelable(subTabKey())

    /** Sets the page's views up once they exist. */
    open fun setupViews(view: View) {}

    override fun onViewCreated(view: View) {
        setupViews(view)
    }

    companion object {
        /** The argument keys, as the pages' newInstance call them. */
        val argKeys get() = this

        fun metaDataKey() = "EXTRA_META_DATA"

        fun tabKey() = "EXTRA_TAB"

        fun subTabKey() = "EXTRA_SUB_TAB"

        fun dataKey() = "EXTRA_DATA"
    }
}
