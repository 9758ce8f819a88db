/*
 * Shows a two-button message dialog with an optional detail line and reports which button was
 * pressed to a ConfirmationCallback. newInstance packs the four texts into the fragment arguments.
 * onCreateView inflates the binding, and setupViews then reads the texts back and fills the views,
 * so they survive fragment recreation. Button taps only call the listener; they do not dismiss the
 * dialog.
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
import app.ui.binding.NewCommonPortraitMessageDialogBinding
import co.valmera.app.R

class OptionDetailDialogFragment : DialogFragment() {

    companion object Factory {

        fun newInstance(
            leftOption: String?, rightOption: String?, dialogMessage: String?, detailMessage: String?

        ): OptionDetailDialogFragment {
            val optionDialogFragment = OptionDetailDialogFragment()
            val bundle = Bundle()

            bundle.putString("LEFT_OPTION", leftOption)
            bundle.putString("RIGHT_OPTION", rightOption)
            bundle.putString("DIALOG_MESSAGE", dialogMessage)
            bundle.putString("DETAIL_MESSAGE", detailMessage)

            optionDialogFragment.arguments = bundle
            return optionDialogFragment
        }
    }


    /**
     * Assigned in onCreateView before setupViews runs. setupViews reaches every view through this
     * nullable binding, so if it ran earlier each ?. call would be skipped silently.
     */
    private var _binding: NewCommonPortraitMessageDialogBinding? = null
    val binding: NewCommonPortraitMessageDialogBinding?
        get() = _binding

    /**
     * A plain field, not stored in the arguments, so it must be set on the same instance that is
     * shown; while it is null, button taps do nothing.
     */
    var listener: ConfirmationCallback? = null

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
        // TextUtils.isEmpty treats both null and "" as empty, so a missing detail hides the view
        // instead of showing a blank line.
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
        _binding = NewCommonPortraitMessageDialogBinding.inflate(inflater, container, false)
        // Runs after the binding is inflated, and the text values are read from the arguments each
        // time a view is created.
        setupViews()

        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)
        return binding?.root
    }
}
