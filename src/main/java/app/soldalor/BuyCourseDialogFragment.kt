/*
 * Shows a course purchase popup as a full-screen dialog with a transparent background over a live
 * session. The host creates it with newInstance, which stores a time-over flag that onCreate reads
 * back. onCreateView sets up the window, inflates the binding and calls setupViews. setupViews
 * collects purchase popup state from an activity-scoped view model and rebinds course details,
 * price, tags and coupon whenever non-null data arrives. The view course, coupon and buy now
 * buttons each track an analytics event with the remaining time text, notify the listener, then
 * open a deeplink, while the close button tracks and dismisses.
 */
package app.soldalor

import analytics.AnalyticsTracker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.createSessionRM.BuyCoursePopupModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils
import app.common.isNotEmpty
import app.common.isTrue
import app.common.setGone
import app.common.show
import app.common.toVisibleOrGone
import androidx.core.content.ContextCompat as ContextDrawables
import app.ui.binding.BuyCourseLiveClassBinding
import app.renravex.EmblemTagsAdapter
import kotlinx.coroutines.launch
import app.di.providers.LiveSessionViewModel2
import kotlin.math.roundToInt

class BuyCourseDialogFragment : DialogFragment() {

    /**
     * Stays null until onCreateView inflates the layout.
     */
    private var _binding: BuyCourseLiveClassBinding? = null

    /**
     * Non-null accessor that throws if read before onCreateView has assigned _binding.
     */
    private val binding: BuyCourseLiveClassBinding
        get() = _binding!!

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the host activity. It
     * is created lazily on first use in setupViews, which needs the fragment to be attached.
     */
    private val viewModel: LiveSessionViewModel2 by lazy {
        ViewModelProvider(requireActivity()).get(LiveSessionViewModel2::class.java)
    }

    /**
     * Set by the host through setListener. When it is null, the buttons still track and navigate
     * but notify no one.
     */
    private var listener: OnPopupActionListener? = null

    /**
     * Stays null if the fragment was created without an arguments bundle, because the safe call in
     * onCreate then yields null.
     */
    var isLiveSessionTimeOver: Boolean? = false
    /**
     * Target for the view course button, taken from the latest popup data that carries a redirect
     * deeplink. Data without one keeps the previous value.
     */
    var deeplink: DeeplinkModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the flag is set before onCreateView and setupViews check it.
        isLiveSessionTimeOver = arguments?.getBoolean(PARAM_IS_LIVE_SESSION_TIME_OVER, false)
    }

    fun setListener(listener: OnPopupActionListener) {
        this.listener = listener
    }

    private fun setupViews() {
        with(binding) {
            // Together with isCancelable being turned off in onCreateView, this leaves the user no
            // close button and no back or outside-tap dismissal once the session time is over.
            if (isLiveSessionTimeOver.isTrue()) {
                ivDialogClose.setGone()
            }

            // Rebind the popup whenever the view model publishes new purchase data
            lifecycleScope.launch {
                // Null emissions are skipped, so whatever was last bound stays on screen.
                viewModel.purchasePopupState.collect {
                    it?.let {
                        bindPopup(it)
                    }
                }
            }

            viewCourseText.setOnClickListener {
                viewModel.getLiveClassHandler()?.track(
                    AnalyticsTracker.Event.OPEN_COURSE,
                    viewModel.getRemainingTimeText()
                )
                listener?.onActionTaken()
                deeplink?.let { deeplink ->
                    DeeplinkNavigator.navigate(requireContext(), deeplink, null)
                }
            }

            ivDialogClose.setOnClickListener {
                viewModel.getLiveClassHandler()?.track(
                    AnalyticsTracker.Event.CLOSE,
                    viewModel.getRemainingTimeText()
                )
                dismiss()
            }
        }
    }

    /**
     * Each section is updated only when its part of the model is present. A missing part leaves
     * earlier text and visibility as they were. The click listeners are reassigned on every call,
     * so they always use the newest popUpData.
     */
    private fun bindPopup(popUpData: BuyCoursePopupModel) {

        popUpData.redirectDeeplink?.let {
            deeplink = it
        }

        with(binding) {

            popUpData.details?.let { item ->
                courseTitleText.text = item.name

                // An empty URL skips loading entirely, so the view keeps whatever image it already
                // has.
                if (item.imageUrl.isNotEmpty()) {
                    ViewUtils.loadImage(
                        courseImage, item.imageUrl,
                        ContextDrawables.getDrawable(requireContext(), R.drawable.course_placeholder)
                    )
                }
            }

            popUpData.durationText?.let {
                tvCourseDuration.show()
                tvCourseDuration.text = it.heading
            }

            popUpData.resourseDataText?.let {
                tvCourseMaterial.show()
                tvCourseMaterial.text = it.heading
            }

            // The shown price is price minus discount. For example, price 1000 and discount 250
            // give 750, which is rounded and formatted as the currency text followed by "/-".
            popUpData.priceDetails?.let { priceDetails ->
                val discountedPrice = priceDetails.price - priceDetails.discount
                discountPriceText.text =
                    String.format("%s/-", CurrencyUtils.locale.format(discountedPrice.roundToInt().toString(), 0))
                // The struck original price and the discount label appear only when the discount
                // is positive.
                priceText.visibility = (priceDetails.discount > 0).toVisibleOrGone()
                discountText.visibility = (priceDetails.discount > 0).toVisibleOrGone()
                // Requiring a positive price keeps the percentage division below defined.
                if (priceDetails.price > 0 && priceDetails.discount > 0) {
                    priceText.text = String.format(
                        "%s/-", CurrencyUtils.locale.format(priceDetails.price.roundToInt().toString(), 0)
                    )
                    // With price 1000 and discount 250, the ratio is 0.25, which becomes 25
                    // followed by the percent_off string.
                    val discountPercent = (priceDetails.discount / priceDetails.price)
                    discountText.text = String.format(
                        "%s%s", discountPercent.times(100).roundToInt().toString(), getString(R.string.percent_off)
                    )
                }
            }

            // The tags are laid out in a horizontal row. An empty list leaves the recycler view
            // untouched.
            popUpData.courseTagList?.let { courseTagList ->
                if (courseTagList.isNotEmpty()) {
                    tagsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    tagsRecyclerView.adapter =
                        EmblemTagsAdapter(courseTagList, AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_V2.value)
                }
            }

            // The coupon block is revealed only when there is coupon text. Its "view all" click
            // opens the coupon deeplink when one is present.
            if (popUpData.couponText.isNotEmpty()) {
                tvCourseOffers.show()
                llExcitingOffers.show()
                excitingOffersText.text = popUpData.couponText
                couponViewAllText.setOnClickListener {
                    viewModel.getLiveClassHandler()?.track(
                        AnalyticsTracker.Event.VIEW_COUPON,
                        viewModel.getRemainingTimeText()
                    )
                    listener?.onActionTaken()
                    popUpData.couponDeeplink?.let { deeplink -> DeeplinkNavigator.navigate(requireContext(), deeplink, null) }
                }
            }

            // The buy now deeplink is optional. Without it, the click only tracks and notifies the
            // listener.
            buyNowButton.setOnClickListener {
                viewModel.getLiveClassHandler()?.track(
                    AnalyticsTracker.Event.BUY_NOW,
                    viewModel.getRemainingTimeText()
                )
                listener?.onActionTaken()
                popUpData.buyNowDeeplink?.let { deeplink -> DeeplinkNavigator.navigate(requireContext(), deeplink, null) }
            }
        }
    }


    /**
     * The safe calls cover the case where there is no dialog or window. MATCH_PARENT sizing
     * together with the transparent background lets the inflated layout fill the screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.let {
            it.window?.let { window ->
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (isLiveSessionTimeOver.isTrue()) {
                    isCancelable = false
                }
            }
        }
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        dialog?.window?.attributes = params

        _binding = BuyCourseLiveClassBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    /**
     * Implemented by the host to learn that the user chose an action that leads to navigation.
     */
    interface OnPopupActionListener {
        fun onActionTaken()
    }

    companion object {
        val TAG: String = BuyCourseDialogFragment::class.java.simpleName

        private const val PARAM_IS_LIVE_SESSION_TIME_OVER = "PARAM_IS_LIVE_SESSION_TIME_OVER"

        /**
         * The flag passed here is stored in the arguments bundle, which onCreate reads back.
         */
        fun newInstance(isLiveSessionTimeOver: Boolean) = BuyCourseDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_IS_LIVE_SESSION_TIME_OVER, isLiveSessionTimeOver)
            }
        }
    }
}
