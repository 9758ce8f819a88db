/*
 * Shows a dialog with a message and a detail line that the user cannot cancel. newInstance stores
 * both strings in the arguments Bundle. onCreateView inflates the layout, reads the strings back
 * and fills the two text views. showMessage can replace the texts later. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.soldalor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.valmera.app.R
import app.ui.binding.ProgressTimerBinding

class MessageDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding uses !!, so it throws a
     * NullPointerException if called outside that window.
     */
    private var binding: ProgressTimerBinding? = null
    fun getBinding(): ProgressTimerBinding = binding!!

    private val TAG = MessageDialogFragment::class.java.simpleName

    companion object {
        /**
         * The two keys written here are read back under the same names in onCreateView.
         */
        fun newInstance(dialogMessage: String, detailMessage: String) = MessageDialogFragment().apply {
            val bundle = Bundle()
            bundle.run {
                putString("DIALOG_MESSAGE", dialogMessage)
                putString("DETAIL_MESSAGE", detailMessage)
            }
            arguments = bundle
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Either value may be null. Both go straight to the views, so this must only run while the
     * view exists.
     */
    fun setMessageTexts(title: String?, subtitle: String?) {
        with(getBinding()) {
            tvMessage.text = title
            tvMessageDescription.text = subtitle
        }
    }

    /**
     * Delegates to setMessageTexts, so it has the same rule: the view must exist when this is
     * called.
     */
    fun showMessage(dialogMessage: String, detailMessage: String) {
        setMessageTexts(dialogMessage, detailMessage)
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches no longer close the dialog. Only a dismiss from code
        // can close it.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressTimerBinding.inflate(inflater, container, false)
        // If a key is missing, getString returns null and toString() turns it into the text
        // "null".
        setMessageTexts(requireArguments().getString("DIALOG_MESSAGE").toString(), requireArguments().getString("DETAIL_MESSAGE").toString())
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r30)
        return getBinding().root
    }
}
