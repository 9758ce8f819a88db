package co.valmera.app.ui.tutor.createbatch.selectitem

import androidx.appcompat.app.AppCompatActivity
import selectitem.SelectItemView

/**
 * Picks courses, subjects or a fee structure while creating a batch. SelectActivityInjector sets
 * its presenter; SelectActivityBackStackListener reports its back stack changes.
 */
class SelectActivity : AppCompatActivity() {

    @JvmField
    var presenter: SelectItemView? = null

    companion object {
        /**
         * With the back stack emptied the activity is left with no picker fragment, so it closes.
         */
        @JvmStatic
        fun handleBackStackChanged(activity: SelectActivity) {
            if (activity.supportFragmentManager.backStackEntryCount == 0 && activity.supportFragmentManager.fragments.isEmpty()) {
                activity.finish()
            }
        }
    }
}
