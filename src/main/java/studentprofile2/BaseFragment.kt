/*
 * Base for the student profile pages. When attached, it reads the page's metadata, tab and
 * sub-tabs from the fragment arguments. It also exposes the argument key names so that callers can
 * build those arguments. The tab arrives as a JSON string parsed with Gson, while metadata and
 * sub-tabs are Parcelables.
 */
package studentprofile2

import android.content.Context
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabs
import co.valmera.app.data.model.studentprofile.Tab
import com.google.gson.Gson
import permissions.PermissionType

abstract class BaseFragment : co.valmera.app.ui.base.BaseFragment() {

    /**
     * Null until onAttach runs, and it stays null when there are no arguments or the key is
     * absent. Only this class assigns it.
     */
    var metaData: MetaData? = null
        private set
    var tab: Tab? = null
        private set
    var subTabs: SubTabs? = null
        private set

    /**
     * Taken from the runtime class, so it holds the concrete subclass's name.
     */
    val simpleName: String = this::class.java.simpleName

    /** Whether the page is the one the user sees (its pager's or the profile's pick). */
    val isVisibleToUser: Boolean
        get() = userVisibleHint

    fun checkPermission(permission: String): Boolean = hasPermission(permission)

    /** The argument keys the pages are made with. */
    object FragmentArgKeys {
        fun metaDataKey(): String = getExtraMetaDataKey()

        fun tabKey(): String = getExtraTabKey()
    }

    companion object {
        private val EXTRA_META_DATA = "EXTRA_META_DATA"
        private val EXTRA_TAB = "EXTRA_TAB"
        private val EXTRA_SUB_TAB = "EXTRA_SUB_TAB"
        private val EXTRA_OPENED_BATCH_CODE = "EXTRA_OPENED_BATCH_CODE"
        const val MAX_TABS = 8

        fun getExtraTabKey(): String {
            return EXTRA_TAB
        }

        fun getExtraMetaDataKey(): String {
            return EXTRA_META_DATA
        }

        fun getExtraSubTabKey(): String {
            return EXTRA_SUB_TAB
        }

        fun getExtraOpenedBatchCodeKey(): String {
            return EXTRA_OPENED_BATCH_CODE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // Reads under the same key constants the companion exposes, so whoever builds the
            // arguments must use those getters.
            metaData = getParcelable(getExtraMetaDataKey())
            // Gson returns null for a null JSON string, so a missing tab argument leaves tab null
            // instead of failing.
            tab = Gson().fromJson(getString(getExtraTabKey()), Tab::class.java)
            subTabs = getParcelable(getExtraSubTabKey())
        }
    }
}
