/*
 * Builds a bottom sheet's layout in code from its arguments bundle and reports back through
 * DrawerCallbacks. newInstance sets the callbacks field directly and puts the texts and flags into
 * the arguments. onAttach looks up callbacks only when none were set, trying the parent fragment
 * first and then the host context. onCreateView reads the arguments into two TextViews and a
 * Button in a vertical LinearLayout and sets whether the sheet can be cancelled. onDismiss reports
 * the closing, so newInstance must run before showSheet.
 */
package updatesheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.utils.AppConstants

/**
 * The sheet that offers the app's update (or asks to allow installs from this source): a title,
 * a line under it and the button that hands over to [DrawerCallbacks.checkAppUpdate]. A forced
 * update can't be closed.
 */
class UpdateBottomSheet : BaseBottomSheet() {

    /**
     * Nullable. When neither newInstance nor onAttach supplies a value, the button tap and the
     * dismissal both do nothing.
     */
    private var callbacks: DrawerCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard keeps the callbacks handed to newInstance. The lookup serves only an instance
        // made without them, such as one the fragment manager recreates from its arguments,
        // because the field is not in the bundle.
        if (callbacks == null) {
            callbacks = (parentFragment as? DrawerCallbacks) ?: (context as? DrawerCallbacks)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the sheet was made without newInstance, so showSheet only
        // works on an instance that newInstance returned.
        val arguments = requireArguments()
        val context = requireContext()
        // Converts 16dp to pixels. For example, at a density of 3.0 this is 48 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(context).apply { text = arguments.getString(PARAM_TITLE) }
        val subText = TextView(context).apply { text = arguments.getString(PARAM_SUB_TEXT) }
        val button = Button(context).apply {
            // A null or missing button text falls back to the R.string.update resource.
            text = arguments.getString(PARAM_BUTTON_TEXT) ?: getString(R.string.update)
            setOnClickListener { callbacks?.checkAppUpdate() }
        }
        // Only the YesNo YES value makes the sheet non-cancelable. Any other value leaves it
        // cancelable, including the 0 that getInt returns for a missing key.
        isCancelable = arguments.getInt(PARAM_FORCE_UPDATE) != AppConstants.YesNo.YES.value
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(subText)
            addView(button)
        }
    }

    /**
     * Fires on every dismissal, whether the user closes the sheet or code closes it. A forced
     * sheet cannot be closed by the user.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callbacks?.onUpdateDismissed()
    }

    /** Shows the sheet over [activity] under [tag]. */
    fun showSheet(tag: String, activity: FragmentActivity) {
        // The fragment manager shows the sheet later, not during this call.
        show(activity.supportFragmentManager, tag)
    }

    companion object {
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_SUB_TEXT = "PARAM_SUB_TEXT"
        private const val PARAM_BUTTON_TEXT = "PARAM_BUTTON_TEXT"
        private const val PARAM_ANIMATION = "PARAM_ANIMATION"
        private const val PARAM_FORCE_UPDATE = "PARAM_FORCE_UPDATE"
        private const val PARAM_PERMISSION = "PARAM_PERMISSION"

        /**
         * [animationRes] is the raw animation shown above the text; [isForceUpdate] a YesNo value;
         * [isPermissionSheet] marks the sheet that asks to allow installs.
         */
        @JvmStatic
        fun newInstance(
            title: String?, subText: String?, buttonText: String?, animationRes: Int,
            callbacks: DrawerCallbacks, isForceUpdate: Int, isPermissionSheet: Boolean
        ): UpdateBottomSheet = UpdateBottomSheet().apply {
            this.callbacks = callbacks
            arguments = Bundle().apply {
                putString(PARAM_TITLE, title)
                putString(PARAM_SUB_TEXT, subText)
                putString(PARAM_BUTTON_TEXT, buttonText)
                putInt(PARAM_ANIMATION, animationRes)
                putInt(PARAM_FORCE_UPDATE, isForceUpdate)
                putBoolean(PARAM_PERMISSION, isPermissionSheet)
            }
        }
    }
}
