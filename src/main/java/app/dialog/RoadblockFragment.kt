/*
 * Shows an in-app campaign as a full-screen dialog that the user cannot cancel, with an image and
 * campaign data read from its arguments. Each view creation sends an impression event. The close
 * icon sends a dismiss event. A tap on the screen sends a click event and opens the campaign's
 * deeplink. Both the close path and the deeplink path store the campaign's category id in the data
 * manager's map and clear the application's isRoadblockShowing flag.
 */
package app.dialog

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.common.toVisibleOrGone
import app.ui.binding.DialogFullScreenBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.valmera.app.utils.DeeplinkNavigator

/**
 * Constructor arguments are not restored when the system recreates the fragment; only the
 * Parcelable in arguments survives, so creation goes through newInstance, and a recreated copy,
 * without the image and the data manager, closes itself.
 */
class RoadblockFragment(
    private val bitmap: Bitmap? = null,
    private val dataManager: DataManager? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateView, so the click listeners and onStart rely on that having run first.
     */
    private lateinit var binding: DialogFullScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the full-screen theme
        // is not applied.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        // Made again by the system, it has no image nor the data manager to record the close in,
        // so it closes, clearing the showing flag as the other closes do.
        if (dataManager == null) {
            (requireActivity().application as ValmeraApplication).isRoadblockShowing = false
            // The state-loss variant avoids the exception that a plain dismiss throws when the
            // fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // Clearing the flag lets the status bar show. On API 30 and above it is then
                // hidden again through the insets controller, so the colour set below only matters
                // on older versions.
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window?.insetsController?.hide(WindowInsets.Type.statusBars())
                }
            }
            window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFullScreenBinding.inflate(
            layoutInflater
        )
        // With cancel disabled, back press and outside taps do nothing, so the only exits are the
        // close icon and a tap that has a deeplink.
        dialog?.setCancelable(false)

        // API 33 and above uses the typed lookup. Older versions cast the untyped result safely,
        // so a missing or wrong-typed value gives null.
        val data = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable(
                    "ROADBLOCK_DATA",
                    InAppRoadblockDataModel::class.java
                )
            else
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(
                    "ROADBLOCK_DATA"
                ) as? InAppRoadblockDataModel
        }

        binding.ivRoadblockImage.setImageBitmap(bitmap)
        trackEvent("in_app_notification_impression", data?.roadblockName)
        binding.ivClose.visibility = data?.closeButton.toVisibleOrGone()

        binding.ivClose.setOnClickListener {
            trackEvent("in_app_notification_dismiss", data?.roadblockName)
            // The category id becomes a Long map key with a fixed string value. The map is read,
            // changed and assigned back, so the property setter receives the updated map. If the
            // id is null, nothing is stored.
            data?.roadblockCategoryId?.toLong()?.let {
                val roadblockIdMap = dataManager!!.roadblockDataList
                roadblockIdMap[it] = "roadblock_category_id"
                dataManager.roadblockDataList = roadblockIdMap
            }
            (requireActivity().application as ValmeraApplication).isRoadblockShowing = false
            dialog?.dismiss()
        }

        // The whole root is the tap target. It acts only when the data and its deeplinkModel are
        // present, otherwise the tap is ignored.
        binding.root.setOnClickListener {
            data?.let { model ->
                model.deeplinkModel?.let { deepLinkModel ->
                    model.roadblockCategoryId?.toLong()?.let {
                        val roadblockIdMap = dataManager!!.roadblockDataList
                        roadblockIdMap[it] = "roadblock_category_id"
                        dataManager.roadblockDataList = roadblockIdMap
                    }
                    trackEvent("in_app_notification_click", model.roadblockName)
                    // The dialog is dismissed and the flag cleared before navigating, so the next
                    // screen opens with the roadblock already marked as closed.
                    dialog?.dismiss()
                    (requireActivity().application as ValmeraApplication).isRoadblockShowing = false
                    DeeplinkNavigator.navigate(requireContext(), deepLinkModel, null)
                }
            }
        }
        return binding.root
    }

    /**
     * Builds the event attributes, leaving out campaign_name when it is null, so the event is
     * still sent with an empty map.
     */
    private fun trackEvent(eventName: String, campaignName: String?) {
        val eventMap = hashMapOf<String, Any>()
        campaignName?.let { eventMap["campaign_name"] = it }
        WebEngageCentrailzedEvents.triggerWebEngageEvent(eventName, eventMap, requireContext())
    }

    companion object Factory {
        fun newInstance(
            data: InAppRoadblockDataModel?,
            bitmap: Bitmap?,
            dataManager: DataManager
        ): RoadblockFragment {
            // The bitmap and data manager live only in constructor fields. The data goes into the
            // bundle under the key that onCreateView reads back.
            val fragment = RoadblockFragment(bitmap, dataManager)
            val bundle = Bundle()
            bundle.putParcelable("ROADBLOCK_DATA", data)

            fragment.arguments = bundle
            return fragment
        }
    }
}
