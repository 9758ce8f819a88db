package co.valmera.app.ui.common.utils.singleitemselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ui.selectsingle.SelectSingleItemBackStackListener
import app.ui.selectsingle.SelectSingleItemFragment
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable

/**
 * The screen that picks one item from a list, e.g. a batch: it is opened for a result with the
 * list in "param_selectable_list" and the current choice (if any) in "param_selected_item"; done
 * returns the picked item as RESULT_OK in "param_selected_item". Backing out of the list cancels.
 */
class SelectSingleItemActivity : BaseActivity() {

    private lateinit var fragment: SelectSingleItemFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_single_item)
        val items = intent.getParcelableArrayListExtra<Parcelable>(PARAM_SELECTABLE_LIST) ?: ArrayList()
        val selected = intent.getParcelableExtra<Parcelable>(PARAM_SELECTED_ITEM) as? Selectable
        val restored = supportFragmentManager.findFragmentByTag(SelectSingleItemFragment.TAG) as? SelectSingleItemFragment
        fragment = restored ?: SelectSingleItemFragment.newInstance(items, false, true)
        fragment.setOnReadyListener { selected?.let { fragment.selectItem(it) } }
        fragment.setOnDoneListener { onItemPicked(fragment.selectedItem) }
        // The list goes on the back stack, so backing out of it empties the stack and closes the
        // screen (see handleBackStackChanged).
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, SelectSingleItemFragment.TAG)
                .addToBackStack(SelectSingleItemFragment.TAG)
                .commit()
        }
        supportFragmentManager.addOnBackStackChangedListener(SelectSingleItemBackStackListener(this))
    }

    private fun onItemPicked(item: Selectable?) {
        // Done with nothing picked keeps the screen open.
        if (item == null) {
            showMessage(R.string.select_an_item)
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_SELECTED_ITEM, item))
        finish()
    }

    companion object {
        const val PARAM_SELECTABLE_LIST = "param_selectable_list"
        const val PARAM_SELECTED_ITEM = "param_selected_item"

        /** Closes the screen, cancelled, once the list has been popped off the back stack. */
        @JvmStatic
        fun handleBackStackChanged(activity: SelectSingleItemActivity) {
            if (activity.supportFragmentManager.backStackEntryCount == 0) activity.finish()
        }
    }
}
