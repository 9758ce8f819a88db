/*
 * A dialog fragment that shows a course purchase offer over the live class screen. It takes the
 * session view model from its host activity and collects the popup flow once the view is built. It
 * fills the layout from each non-null popup model. The open course, coupon and buy now clicks each
 * record an analytics event with the unread chat count, notify the attached callback, then follow
 * a deeplink if one is present. Close records an event and dismisses. A true session-over argument
 * hides the close icon and makes the dialog non-cancelable.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BuyCourseLiveClassBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.createSessionRM.BuyCoursePopupModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils
import app.common.isNotEmpty
import app.common.isTrue
import app.common.setGone
import app.common.showIfHidden
import app.common.toVisibleOrGone
import app.renravex.EmblemTagsAdapter
import kotlinx.coroutines.launch
import app.di.providers.LiveSessionViewModel
import kotlin.math.roundToInt

class BuyCoursePopupFragment : DialogFragment() {

    /**
     * This is lazy because requireActivity only works once the fragment is attached. The cast
     * means any host other than HMSLiveClassActivity throws on first use.
     */
    private val viewModel: LiveSessionViewModel by lazy {
        (requireActivity() as HMSLiveClassActivity).liveSessionViewModel()
    }
    private var _binding: BuyCourseLiveClassBinding? = null
    /**
     * This is valid only after onCreateView inflates the layout. Reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * It is set in onCreate and is null when the fragment has no arguments bundle.
     */
    private var isSessionOver: Boolean? = false
    /**
     * Only a non-null redirect overwrites this, so a later popup without one keeps the earlier
     * deeplink.
     */
    private var deeplinkModel: DeeplinkModel? = null
    private var callback: Callback? = null

    fun interface Callback {
        fun onActionTaken()
    }

    private fun setupViews() {
        if (isSessionOver.isTrue()) binding.ivDialogClose.setGone()
        // This collects in the fragment's lifecycleScope, and every emission re-runs showPopup on
        // the same binding.
        lifecycleScope.launch {
            viewModel.popupFlow().collect {
                if (it != null) showPopup(it)
            }
        }
        binding.viewCourseText.setOnClickListener(::onOpenCourseClick)
        binding.ivDialogClose.setOnClickListener(::onCloseClick)
    }

    private fun onOpenCourseClick(view: View) {
        with(viewModel) {
            getClickHouseHandler()?.track(AnalyticsTracker.Event.OPEN_COURSE, getUnreadChatCount())
        }
        // The callback fires before navigation and even when there is no deeplink.
        callback?.onActionTaken()
        deeplinkModel?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    private fun onCloseClick(view: View) {
        with(viewModel) {
            getClickHouseHandler()?.track(AnalyticsTracker.Event.CLOSE, getUnreadChatCount())
        }
        dismiss()
    }

    private fun showPopup(popUpData: BuyCoursePopupModel) {
        popUpData.redirectDeeplink?.let {
            deeplinkModel = it
        }

        popUpData.details?.let {
            binding.apply {
                courseTitleText.text = it.name
                if (it.imageUrl.isNotEmpty()) {
                    ViewUtils.loadImage(
                        courseImage, it.imageUrl,
                        ContextCompat.getDrawable(requireContext(), R.drawable.course_placeholder)
                    )
                }
            }
        }

        popUpData.durationText?.let {
            binding.tvCourseDuration.showIfHidden()
            binding.tvCourseDuration.text = it.heading
        }

        popUpData.resourseDataText?.let {
            binding.tvCourseMaterial.showIfHidden()
            binding.tvCourseMaterial.text = it.heading
        }

        popUpData.priceDetails?.let {
            // For example, price 2000 and discount 500 show as a formatted 1500 with a "/-"
            // suffix.
            val discountedPrice = it.price - it.discount
            binding.discountPriceText.text =
                "${CurrencyUtils.currencyLocale()
                    .formatPrice(discountedPrice.roundToInt().toString(), 0)}/-"
            // The original price and the percent label appear only when a discount exists.
            binding.priceText.visibility = (it.discount > 0).toVisibleOrGone()
            binding.discountText.visibility = (it.discount > 0).toVisibleOrGone()

            // The price > 0 check keeps the division below from dividing by zero. With price 2000
            // and discount 500, the ratio 0.25 becomes "25" followed by the percent-off string.
            if (it.price > 0 && it.discount > 0) {
                binding.priceText.text =
                    "${CurrencyUtils.currencyLocale().formatPrice(it.price.roundToInt().toString(), 0)}/-"
                val discountPrice = it.discount.div(it.price)
                binding.discountText.text = "${(discountPrice * 100).roundToInt()}${getString(
                    R.string.percent_off
                )}"
            }
        }

        popUpData.courseTagList?.let {
            // An empty list leaves the recycler's current layout manager and adapter as they were.
            if (it.isEmpty()) return@let

            binding.tagsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.tagsRecyclerView.adapter = EmblemTagsAdapter(
                it,
                AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_V2.value
            )
        }

        // The offer views are only ever revealed here, so a later popup with no coupon text leaves
        // them showing.
        if (popUpData.couponText.isNotEmpty()) {
            binding.tvCourseOffers.showIfHidden()
            binding.llExcitingOffers.showIfHidden()
            binding.excitingOffersText.text = popUpData.couponText
            binding.couponViewAllText.setOnClickListener { onCouponClick(popUpData, it) }
        }

        // The listener captures this popUpData, so buy now always uses the latest popup's
        // deeplink.
        binding.buyNowButton.setOnClickListener { onBuyNowClick(popUpData, it) }
    }

    private fun onCouponClick(popUpData: BuyCoursePopupModel, view: View) {
        with(viewModel) {
            getClickHouseHandler()?.track(AnalyticsTracker.Event.VIEW_COUPON, getUnreadChatCount())
        }
        callback?.onActionTaken()
        popUpData.couponDeeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    private fun onBuyNowClick(popUpData: BuyCoursePopupModel, view: View) {
        with(viewModel) {
            getClickHouseHandler()?.track(AnalyticsTracker.Event.BUY_NOW, getUnreadChatCount())
        }
        callback?.onActionTaken()
        popUpData.buyNowDeeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value defaults to false when the key is absent.
        isSessionOver = arguments?.getBoolean(PARAM_IS_LIVE_SESSION_TIME_OVER, false)
    }

    /**
     * The callback is not stored in arguments, so it must be attached again if the fragment is
     * recreated.
     */
    fun attachCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists when onCreateView runs, so its window can be styled here.
        // Turning off cancelable blocks back presses and outside taps once the session is over.
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (isSessionOver.isTrue()) {
                isCancelable = false
            }
        }
        val layoutParams = dialog?.window?.attributes
        layoutParams?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        }
        // The modified attributes are assigned back so the window applies the full-screen size and
        // input mode.
        dialog?.window?.attributes = layoutParams
        _binding = BuyCourseLiveClassBinding.inflate(inflater, container, false)
        // This must follow inflation because setupViews reads the binding.
        setupViews()
        return binding.root
    }

    companion object {
        private const val PARAM_IS_LIVE_SESSION_TIME_OVER = "PARAM_IS_LIVE_SESSION_TIME_OVER"

        val TAG = BuyCoursePopupFragment::class.java.simpleName

        /**
         * The flag goes into arguments so it survives recreation and is read back in onCreate.
         */
        fun newInstance(isSessionOver: Boolean) =
            BuyCoursePopupFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(PARAM_IS_LIVE_SESSION_TIME_OVER, isSessionOver)
                }
            }

    }
}
