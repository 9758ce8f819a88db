package co.valmera.app.ui.tutor.upgradepro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.TutorUpgradeProBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.utils.DeeplinkNavigator

/**
 * Tells a tutor whose premium plan is not active that the feature they tapped (adding a batch)
 * needs it; back and "do it later" close it, "Contact sales" opens the call-back request (as the feed's
 * call-help sheet opens it).
 */
class UpgradeProDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TutorUpgradeProBinding.inflate(inflater, container, false)
        binding.backImage.setOnClickListener { dismiss() }
        binding.doLaterText.setOnClickListener { dismiss() }
        binding.contactSalesButton.setOnClickListener {
            DeeplinkNavigator.openDeeplink(requireActivity(), DeeplinkModel().apply { screen = "SCREEN_CALL_ME" })
            dismiss()
        }
        return binding.root
    }

    companion object {
        const val TAG = "UpgradeProDialog"
    }
}
