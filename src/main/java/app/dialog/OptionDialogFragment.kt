/*
 * Shows a two-button message dialog with an optional detail line and forwards button taps to a
 * ConfirmationCallback. newInstance and create pack the four texts into the fragment arguments.
 * onCreateView inflates the binding, and setupViews then reads the texts back and fills the views,
 * so they survive fragment recreation. Taps call the listener only and leave the dialog open.
 */
package app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.callback.ConfirmationCallback
import app.common.setGone
import app.common.showIfHidden
import app.ui.binding.CommonMessageDialogBinding
import co.valmera.app.R

class OptionDialogFragment : DialogFragment() {

    companion object Factory {

        fun newInstance(
            leftOption: String?, rightOption: String?, dialogMessage: String?, detailMessage: String?

        ): OptionDialogFragment {
            val optionDialogFragment = OptionDialogFragment()
            val bundle = Bundle()

            bundle.putString("LEFT_OPTION", leftOption)
            bundle.putString("RIGHT_OPTION", rightOption)
            bundle.putString("DIALOG_MESSAGE", dialogMessage)
            bundle.putString("DETAIL_MESSAGE", detailMessage)

            optionDialogFragment.arguments = bundle
            return optionDialogFragment
        }

        /** The same dialog under the name the live chat's block option makes it by. */
        fun create(leftOption: String?, rightOption: String?, dialogMessage: String?, detailMessage: String?) =
            newInstance(leftOption, rightOption, dialogMessage, detailMessage)
    }


    /**
     * Assigned in onCreateView before setupViews runs. Every view access goes through this
     * nullable binding, so any access made earlier would be skipped silently.
     */
    private var _binding: CommonMessageDialogBinding? = null
    val binding: CommonMessageDialogBinding?
        get() = _binding

    /**
     * A plain field outside the arguments, so it must be set on the instance that is shown; while
     * it is null, taps do nothing.
     */
    var listener: ConfirmationCallback? = null

    /**
     * setCallback and setConfirmListener do the same thing: each replaces listener, so whichever
     * is called last wins.
     */
    fun setCallback(callback: ConfirmationCallback) {
        listener = callback
    }

    fun setConfirmListener(callback: ConfirmationCallback) {
        listener = callback
    }

    var leftOption: String? = null
    var rightOption: String? = null
    var dialogMessage: String? = null
    var detailMessage: String? = null


    private fun setupViews() {
        leftOption = requireArguments().getString("LEFT_OPTION")
        rightOption = requireArguments().getString("RIGHT_OPTION")
        dialogMessage = requireArguments().getString("DIALOG_MESSAGE")
        detailMessage = requireArguments().getString("DETAIL_MESSAGE")

        binding?.tvMessage?.text = dialogMessage
        // Both null and "" count as empty here, so a missing detail hides the view.
        if (TextUtils.isEmpty(detailMessage)) {
            binding?.tvDetail?.setGone()
        } else {
            binding?.tvDetail?.showIfHidden()
            binding?.tvDetail?.text = detailMessage
        }

        binding?.bOptionLeft?.setOnClickListener(::onLeftClick)
        binding?.bOptionRight?.setOnClickListener(::onRightClick)

        binding?.bOptionLeft?.text = leftOption
        binding?.bOptionRight?.text = rightOption
    }


    private fun onLeftClick(view: View?) {
        listener?.onLeftClick()
    }

    private fun onRightClick(view: View?) {
        listener?.onRightClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = CommonMessageDialogBinding.inflate(inflater, container, false)
        // Must follow the inflate above, because setupViews depends on the binding being set.
        setupViews()

        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)
        return binding?.root
    }
}
