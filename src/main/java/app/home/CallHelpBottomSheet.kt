/*
 * A bottom sheet that shows a help title, a subtitle and up to two action rows, taken from a
 * parcelable model passed in through newInstance's arguments. onCreateView inflates the binding;
 * onViewCreated then reads the model, fills the views and wires the clicks. Tapping a row hands
 * its deeplink to the listener given to setCallHelpListener, and the close button dismisses the
 * sheet. The binding is released in onDestroyView.
 */
package app.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.toVisibleOrGone
import app.ui.binding.CallHelpBottomSheetBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.tabs.CallHelpModel
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CallHelpBottomSheet : BottomSheetDialogFragment() {

    interface CallHelpListener {
        fun onDeeplinkClicked(deeplink: DeeplinkModel)
    }

    companion object {

        fun newInstance(callHelp: CallHelpModel) = CallHelpBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("PARAM_DATA", callHelp)
            }
        }
    }

    private var binding: CallHelpBottomSheetBinding? = null
    private var listener: CallHelpListener? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    val b get() = binding!!
    private var callHelpModel: CallHelpModel? = null

    fun setCallHelpListener(listener: CallHelpListener?) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // With no arguments or no model, callHelpModel stays null, the texts are set to null
            // and both rows are hidden.
            callHelpModel = it.getParcelable<CallHelpModel>("PARAM_DATA")
        }
        populateViews()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        b.apply {
            closeButton.setOnClickListener {
                dismiss()
            }
            // Nothing happens when cta1 has no deeplink or no listener is set. The listener is a
            // plain field, so a recreated fragment has none until it is set again.
            llCallHelp.setOnClickListener {
                callHelpModel?.cta1?.deeplink?.let {
                    listener?.onDeeplinkClicked(it)
                }
            }
            llShareWhatsapp.setOnClickListener {
                callHelpModel?.cta2?.deeplink?.let {
                    listener?.onDeeplinkClicked(it)
                }
            }
        }
    }

    private fun populateViews() {
        b.apply {
            titleText.text = callHelpModel?.title
            subtitle.text = callHelpModel?.subtitle
            tvCallNow.text = callHelpModel?.cta1?.text
            tvShareWhatsapp.text = callHelpModel?.cta2?.text
            ViewUtils.loadImage(callNowImage, callHelpModel?.cta1?.icon, null as Drawable?)
            ViewUtils.loadImage(whatsapp, callHelpModel?.cta2?.icon, null as Drawable?)
            ViewUtils.setBackgroundImage(llCallHelp, callHelpModel?.cta1?.bgImage)
            ViewUtils.setBackgroundImage(llShareWhatsapp, callHelpModel?.cta2?.bgImage)
            ViewUtils.setBackgroundImage(cardView, callHelpModel?.bgImage)
            // A row is shown whenever its cta exists, even when that cta's text or deeplink is
            // null.
            llCallHelp.visibility = (callHelpModel?.cta1 != null).toVisibleOrGone()
            llShareWhatsapp.visibility = (callHelpModel?.cta2 != null).toVisibleOrGone()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CallHelpBottomSheetBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be freed while the fragment itself lives on.
        binding = null
    }

}
