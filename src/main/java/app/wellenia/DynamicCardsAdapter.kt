/*
 * Drives a RecyclerView of dynamic cards by turning each DynamicCardModel's type name into an
 * integer view type, which onCreateViewHolder maps back to one layout and holder class. bindCard
 * then hides everything on error, shows a shimmer while loading, or reveals the content, and in
 * the loading and loaded cases hands the model to the holder. The items list is the caller's own
 * ArrayList, and the same reference goes to several holders, so addItems and clearItems change
 * what those holders see. Feedback and web-view holders get private update functions that rewrite
 * a card's data in place and report its position to the attached DynamicCardsView. Call
 * setDynamicCardsView before holders are created and setLoadingState before they are bound,
 * because each value is read only at that moment.
 */
package app.wellenia

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardData
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import dynamic.cards.holder.CardTabsViewHolder
import dynamic.cards.holder.CardViewAllViewHolder
import dynamic.cards.holder.ConstraintCardViewHolder
import dynamic.cards.holder.CtaTabbedCardViewHolder
import dynamic.cards.holder.RecyclerCardViewHolder
import dynamic.cards.holder.TabbedPagerCardViewHolder
import dynamic.cards.holder.ViewAllCardViewHolder
import app.dravelin.ActionCarouselListViewHolder
import app.dravelin.ActionCarouselViewHolder
import app.dravelin.CardsListViewHolder
import app.dravelin.CarouselCardViewHolder
import app.dravelin.CarouselEventsViewHolder
import app.dravelin.CarouselFeaturedCardViewHolder
import app.dravelin.CarouselFeaturedViewHolder
import app.dravelin.CarouselTabsV2ViewHolder
import app.dravelin.CarouselTabsViewHolder
import app.dravelin.CommonCardViewHolder
import app.dravelin.ContentCarouselHolder
import app.dravelin.ContentCarouselViewHolder
import app.dravelin.ContinueLearningViewHolder
import app.dravelin.CourseListingCardViewHolder
import app.dravelin.CtaCardViewHolder
import app.dravelin.EmptyCardViewHolder
import app.dravelin.EmptyResourceCardHolder
import app.dravelin.EzCredCardViewHolder
import app.dravelin.FeedbackInputCardHolder
import app.dravelin.FeedbackOptionsCardHolder
import app.dravelin.FeedbackRatingCardHolder
import app.dravelin.FixedCardViewHolder
import app.dravelin.FocusContentHolder
import app.dravelin.GamesCarouselViewHolder
import app.dravelin.InfoCardViewHolder
import app.dravelin.InfoTwoCardHolder
import app.dravelin.InlineVideoCardHolder
import app.dravelin.KycVideoViewHolder
import app.dravelin.LiveClassesNewHolder
import app.dravelin.LiveClassesTabHolder
import app.dravelin.ListingWithoutFilterHolder
import app.dravelin.OnboardingCardViewHolder
import app.dravelin.PaymentCarouselViewHolder
import app.dravelin.PurchaseCourseViewHolder
import app.dravelin.ShareCardHolder
import app.dravelin.ShareCardViewHolder
import app.dravelin.ShareCardViewHolder2
import app.dravelin.ShareCardViewHolder3
import app.dravelin.StaggeredTextCardHolder
import app.dravelin.StatsCardViewHolder
import app.dravelin.StatsTilesCardHolder
import app.dravelin.StatsTilesViewHolder
import app.dravelin.StatsTilesViewHolder2
import app.dravelin.TabbedCardHolder
import app.dravelin.TextListHolder
import app.dravelin.WebViewCardViewHolder
import app.dravelin.WebViewV2CardViewHolder
import app.dravelin.YourScheduleViewHolder
import app.dravelin.CourseFeedbackViewHolder

/**
 * The sourceName and callback arguments are not used by the adapter itself; they are only
 * forwarded to the holder constructors that take them.
 */
class DynamicCardsAdapter(
    private val context: Context,
    private val items: ArrayList<DynamicCardModel>,
    private val sourceName: String,
    private val callback: DeeplinkNavigator
) : RecyclerView.Adapter<DynamicCardViewHolder>() {
    /**
     * Stays null until setDynamicCardsView runs, and every report made through it is a null-safe
     * call, so nothing is reported while it is unset. FeedbackInputCardHolder and
     * LiveClassesTabHolder receive its current value when they are created, so setting it later
     * does not reach holders that already exist.
     */
    private var dynamicCardsView: DynamicCardsView? = null
    /**
     * Copied into each holder's state on every bind; it starts as the INVALID flag value until
     * setLoadingState is called.
     */
    private var loadingState: Int

    init {
        loadingState = AppConstants.YesNoFlag.INVALID.value
    }

    /**
     * The integer returned here comes back as viewType in onCreateViewHolder, so valueOfType and
     * getInstance must map the same CardSource to the same number in both directions.
     */
    override fun getItemViewType(position: Int): Int {
        // Every entry in items must be a DynamicCardModel. Anything else throws
        // ClassCastException here, and bindCard and the update callbacks make the same cast.
        val model = items[position]
        // A model with a null type passes null to valueOfType, and the holder it gets depends on
        // what getInstance returns for that number.
        return AppConstants.CardSource.valueOfType(model.type?.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicCardViewHolder {
        val from = LayoutInflater.from(parent.context)

        // Any number getInstance maps to a CardSource not listed below falls to the else branch,
        // which creates an empty card with view type -1 instead of throwing.
        return when (AppConstants.CardSource.getInstance(viewType)) {
            AppConstants.CardSource.ACTION_CAROUSEL -> ActionCarouselViewHolder(from.inflate(R.layout.major_actions_cards, parent, false), viewType, context, sourceName)
            AppConstants.CardSource.BANNER_CAROUSEL -> ContentCarouselHolder(from.inflate(R.layout.advertisement_cards, parent, false), viewType, context, sourceName, callback)
            AppConstants.CardSource.CAROUSEL_EVENTS -> CarouselEventsViewHolder(from.inflate(R.layout.upcoming_events_cards, parent, false), viewType, context)
            AppConstants.CardSource.CONTENT_CAROUSEL -> ContentCarouselViewHolder(from.inflate(R.layout.content_carousel_cards, parent, false), viewType, context)
            AppConstants.CardSource.CONTINUE -> ContinueLearningViewHolder(from.inflate(R.layout.continue_learning_cards, parent, false), viewType, context)
            AppConstants.CardSource.EMPTY_RESOURCE -> EmptyResourceCardHolder(from.inflate(R.layout.empty_card, parent, false), viewType, context)
            // The items list is passed by reference, so holders that take it read the same list
            // the adapter mutates in addItems, clearItems and the update callbacks.
            AppConstants.CardSource.INFO_1 -> InfoCardViewHolder(from.inflate(R.layout.info_one_layout, parent, false), viewType, context, items)
            AppConstants.CardSource.INFO_2 -> InfoTwoCardHolder(from.inflate(R.layout.info_two_layout, parent, false), viewType, context, items)
            AppConstants.CardSource.FOCUS_CONTENT -> FocusContentHolder(from.inflate(R.layout.focus_content_card, parent, false), viewType, context, items)
            // The bound function reference goes to the star-rating, input and options feedback
            // holders, and each of them writes back through the same updateFeedbackModel.
            AppConstants.CardSource.FEEDBACK_STAR -> FeedbackRatingCardHolder(from.inflate(R.layout.feedback_starrating_cards, parent, false), viewType, context, ::updateFeedbackModel, items)
            AppConstants.CardSource.FIXED -> FixedCardViewHolder(from.inflate(R.layout.subscription_end_card, parent, false), viewType, context)
            AppConstants.CardSource.TEXT_LIST -> TextListHolder(from.inflate(R.layout.text_list, parent, false), viewType, context)
            // Course feedback uses its own callback because it wraps a CourseFeedbackModel rather
            // than a FeedbackModel.
            AppConstants.CardSource.FEEDBACK_CONTENT_RATING -> CourseFeedbackViewHolder(from.inflate(R.layout.feedback_content_rating_cards, parent, false), viewType, context, items, ::updateCourseFeedbackModel)
            // This passes the dynamicCardsView value held right now, which is null if
            // setDynamicCardsView has not been called yet.
            AppConstants.CardSource.FEEDBACK_INPUT -> FeedbackInputCardHolder(from.inflate(R.layout.feedback_input_card, parent, false), viewType, context, dynamicCardsView, ::updateFeedbackModel)
            AppConstants.CardSource.FEEDBACK_OPTIONS -> FeedbackOptionsCardHolder(from.inflate(R.layout.feedback_options_cards, parent, false), viewType, context, ::updateFeedbackModel, items)
            AppConstants.CardSource.STATS -> StatsCardViewHolder(from.inflate(R.layout.stat_cards, parent, false), viewType, context)
            AppConstants.CardSource.SHARE -> ShareCardViewHolder2(from.inflate(R.layout.share_app_cards, parent, false), viewType, context, items)
            AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_1 -> CarouselTabsViewHolder(from.inflate(R.layout.carousel_text_1, parent, false), viewType, context)
            AppConstants.CardSource.EZ_CREDIT -> EzCredCardViewHolder(from.inflate(R.layout.layout_ez_cred_card, parent, false), viewType, context, items)
            AppConstants.CardSource.JW_INLINE_LIST -> InlineVideoCardHolder(from.inflate(R.layout.content_carousel_inline_jw, parent, false), viewType, context)
            AppConstants.CardSource.ONBOARDING_PROGESS -> OnboardingCardViewHolder(from.inflate(R.layout.progress_cards, parent, false), viewType, context, items)
            AppConstants.CardSource.SHARE_APP_NEW -> ShareCardViewHolder(from.inflate(R.layout.share_app_cards_new, parent, false), viewType, context, items)
            AppConstants.CardSource.GAMES_LISTING -> GamesCarouselViewHolder(from.inflate(R.layout.games_cards, parent, false), viewType, context, items)
            AppConstants.CardSource.SIMPLE_CTA_HEADING -> ShareCardViewHolder3(from.inflate(R.layout.kyc_change_card, parent, false), viewType, context, items)
            AppConstants.CardSource.LISTING_VIDEOS -> KycVideoViewHolder(from.inflate(R.layout.kyc_video_cards, parent, false), viewType, context, items)
            AppConstants.CardSource.UPCOMING_LIVE_CLASSES -> LiveClassesNewHolder(from.inflate(R.layout.item_home_upcoming_live_classes_container, parent, false), viewType, context)
            // LiveClassesTabHolder, like the feedback input holder, keeps the dynamicCardsView
            // value from creation time.
            AppConstants.CardSource.LIVE -> LiveClassesTabHolder(from.inflate(R.layout.item_live_classes_container, parent, false), viewType, context, dynamicCardsView)
            // This layout is also inflated for COURSE_IMAGE_CAROUSEL_NEW below, with a different
            // holder class and without the callback.
            AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG -> CarouselFeaturedViewHolder(from.inflate(R.layout.content_carousel_image_description, parent, false), viewType, context, sourceName, callback)
            AppConstants.CardSource.COURSE_LISTING_FILTER_SORT_1 -> CourseListingCardViewHolder(from.inflate(R.layout.carousel_featured_cards, parent, false), viewType, context, sourceName, callback)
            AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_2 -> CarouselTabsV2ViewHolder(from.inflate(R.layout.carousel_text_2, parent, false), viewType, context)
            AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_3 -> CardsListViewHolder(from.inflate(R.layout.carousel_text_3, parent, false), viewType, context)
            AppConstants.CardSource.STAGGERED_TEXT -> StaggeredTextCardHolder(from.inflate(R.layout.staggered_cards, parent, false), viewType, context, items, sourceName)
            AppConstants.CardSource.IMAGE_CAROUSEL_TITLE_TAG -> CarouselFeaturedCardViewHolder(from.inflate(R.layout.content_carousel_title_tag, parent, false), viewType, context, sourceName, callback)
            AppConstants.CardSource.LISTING_WITHOUT_FILTER_SORT -> ListingWithoutFilterHolder(from.inflate(R.layout.enquiries_cards, parent, false), viewType, context, items)

            // Web-view holders report their measured height through updateWebViewHeight, which
            // stores it in the card's WebViewModel.
            AppConstants.CardSource.WEB_VIEW -> WebViewCardViewHolder(from.inflate(R.layout.card_web_view, parent, false), viewType, context, ::updateWebViewHeight)
            AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_NEW -> CarouselCardViewHolder(from.inflate(R.layout.content_carousel_image_description, parent, false), viewType, context, sourceName)
            AppConstants.CardSource.STATS_TILES_CARD -> StatsTilesViewHolder2(from.inflate(R.layout.stats_tiles_cards, parent, false), viewType, context, sourceName)
            AppConstants.CardSource.PURCHASE_COURSE_DESIGN_CARD -> PurchaseCourseViewHolder(from.inflate(R.layout.dynamic_card_root_purchase_course, parent, false), viewType, context)
            AppConstants.CardSource.MY_DOWNLOADS -> CtaCardViewHolder(from.inflate(R.layout.dynamic_card_my_downloads, parent, false), viewType, context)
            // BUY_NOW_PAYMENT_CARD inflates this same layout but binds it with
            // TabbedPagerCardViewHolder.
            AppConstants.CardSource.PURCHASE_COURSE_DESIGN_CARD_NEW -> CardTabsViewHolder(from.inflate(R.layout.dynamic_card_root_purchase_course_new, parent, false), viewType, context, callback)
            AppConstants.CardSource.CAROUSEL_PURCHASE_CARD_V2 -> CtaTabbedCardViewHolder(from.inflate(R.layout.dynamic_card_root_purchased_courses, parent, false), viewType, context, callback)
            AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_V2 -> ConstraintCardViewHolder(from.inflate(R.layout.dynamic_card_root_popular_courses, parent, false), viewType, context, callback)
            AppConstants.CardSource.CAROUSEL_CATEGORIES_CARD -> CommonCardViewHolder(from.inflate(R.layout.dynamic_card_course_categories, parent, false), viewType, context, sourceName, callback)
            AppConstants.CardSource.STATS_TILES_CARD_V2 -> StatsTilesCardHolder(from.inflate(R.layout.stats_tiles_cards_v2, parent, false), viewType, context, sourceName)
            AppConstants.CardSource.ACTION_CAROUSEL_V2 -> ActionCarouselListViewHolder(from.inflate(R.layout.major_actions_cards_v2, parent, false), viewType, context, sourceName)
            AppConstants.CardSource.SHARE_APP_NEW_V2 -> ShareCardHolder(from.inflate(R.layout.share_app_cards_new_v2, parent, false), viewType, context)
            AppConstants.CardSource.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW -> CardViewAllViewHolder(from.inflate(R.layout.dynamic_card_root_recently_added_course, parent, false), viewType, context, callback)
            AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT -> TabbedCardHolder(from.inflate(R.layout.dynamic_card_root_announcements, parent, false), viewType, context)
            AppConstants.CardSource.STATS_TILES_HORIZONTAL -> StatsTilesViewHolder(from.inflate(R.layout.dynamic_card_free_content, parent, false), viewType, context)
            AppConstants.CardSource.MYSCHEDULE_CARD -> YourScheduleViewHolder(from.inflate(R.layout.dynamic_card_your_schedule_card, parent, false), viewType, context, callback)
            AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2 -> RecyclerCardViewHolder(from.inflate(R.layout.layout_free_contents_header, parent, false), viewType, context, callback)
            AppConstants.CardSource.CONTENT_LISTING -> ViewAllCardViewHolder(from.inflate(R.layout.layout_free_contents_footer, parent, false), viewType, context)
            // The V2 web view shares the same height callback, so both web-view types store
            // heights the same way.
            AppConstants.CardSource.WEBVIEW_V2 -> WebViewV2CardViewHolder(from.inflate(R.layout.card_web_view_v2, parent, false), viewType, context, ::updateWebViewHeight)
            AppConstants.CardSource.PAYMENT_CAROUSEL_CARDS -> PaymentCarouselViewHolder(from.inflate(R.layout.payment_cards, parent, false), viewType, context, items)
            AppConstants.CardSource.BUY_NOW_PAYMENT_CARD -> TabbedPagerCardViewHolder(from.inflate(R.layout.dynamic_card_root_purchase_course_new, parent, false), viewType, context, callback)
            else -> EmptyCardViewHolder(from.inflate(R.layout.none_card, parent, false), -1, context)
        }
    }

    /**
     * All binding is done in bindCard, so visibility and state resets happen on every bind,
     * including for recycled holders.
     */
    override fun onBindViewHolder(viewHolder: DynamicCardViewHolder, position: Int) {
        bindCard(viewHolder, position)
    }

    /**
     * The new models go after the current ones. For example, with 3 items and 2 added, start is 3
     * and positions 3 and 4 are reported as inserted.
     */
    fun addItems(optionsList: ArrayList<DynamicCardModel>) {
        val start = items.size
        items.addAll(optionsList)
        // Uses optionsList.size from after the addAll, so an empty list reports a zero-length
        // insertion at the old end.
        notifyItemRangeInserted(start, optionsList.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The list is emptied in place, so holders that were given the same reference also see it
     * empty.
     */
    fun clearItems() {
        items.clear()
        // Every position disappears at once, so a full data-set change is reported instead of a
        // range removal.
        notifyDataSetChanged()
    }

    /**
     * This does not notify the RecyclerView, so the new value reaches holders only when they are
     * next bound.
     */
    fun setLoadingState(loadingState: Int) {
        this.loadingState = loadingState
    }

    /**
     * Holders created before this call keep whatever value they were given when they were created.
     */
    fun setDynamicCardsView(dynamicCardsView: DynamicCardsView) {
        this.dynamicCardsView = dynamicCardsView
    }

    /**
     * Sets visibility for the error, loading and loaded cases in that order of priority, since an
     * error wins even when loading is also set.
     */
    private fun bindCard(viewHolder: DynamicCardViewHolder, position: Int) {
        // The background is set again on every bind because a recycled holder may come from a card
        // of another type.
        viewHolder.itemView.setBackgroundColor(Color.parseColor("#f1f1f1"))
        val data = items[position]
        // The holder's state is updated even on the error path, which returns before bindCardData.
        viewHolder.state = loadingState
        // The placeholder text is hidden first so that a recycled holder does not keep it from an
        // earlier error bind.
        viewHolder.facultyNotAddedText?.visibility = View.GONE
        // On error both the shimmer and the content are hidden and bindCardData is skipped, so the
        // holder keeps the data from its last successful bind but shows none of it.
        if (data.hasError) {
            viewHolder.shimmerContainer?.visibility = View.GONE
            viewHolder.content?.visibility = View.GONE
            // the co-owner course listing still shows its placeholder text when loading failed
            if (viewHolder is CourseListingCardViewHolder && data.cacheKey.equals("coowner_my_courses", true)) {
                viewHolder.facultyNotAddedText?.visibility = View.VISIBLE
            }
            return
        }
        // Loading shows the shimmer in place of the content and starts its animation; the loaded
        // branch stops it again.
        if (data.loading) {
            viewHolder.shimmerContainer?.visibility = View.VISIBLE
            viewHolder.content?.visibility = View.GONE
            // Adds 8dp of vertical padding, converted to pixels, above and below the shimmer; the
            // padding is not reset in the other branches.
            viewHolder.shimmerContainer?.setPadding(0, ViewUtils.convertDpToPixel(8f).toInt(), 0, ViewUtils.convertDpToPixel(8f).toInt())
            viewHolder.shimmerContainer?.startShimmer()
            // While a card is loading, its position is reported to the card view through
            // onCardTypeUnsupported.
            dynamicCardsView?.onCardTypeUnsupported(position);
        } else {
            // The shimmer is stopped before it is hidden, so a holder recycled from a loading card
            // does not keep animating out of sight.
            viewHolder.shimmerContainer?.stopShimmer()
            viewHolder.shimmerContainer?.visibility = View.GONE
            viewHolder.content?.visibility = View.VISIBLE
        }
        // Runs for both loading and loaded cards, so each holder's bindCardData must cope with a
        // model that is still loading.
        viewHolder.bindCardData(data)
    }

    /**
     * Replaces the card's whole data with a new DynamicCardData that wraps the course feedback,
     * then reports the position through onCardRemoved. The position must still index the same card
     * in items.
     */
    private fun updateCourseFeedbackModel(position: Int, courseFeedbackModel: CourseFeedbackModel) {
        items[position].data = DynamicCardData(courseFeedbackModel)
        dynamicCardsView?.onCardRemoved(position)
    }

    /**
     * Works like the course feedback update, but for the three holders that were given
     * FeedbackModel callbacks.
     */
    private fun updateFeedbackModel(position: Int, feedbackModel: FeedbackModel) {
        items[position].data = DynamicCardData(feedbackModel)
        dynamicCardsView?.onCardRemoved(position)
    }

    /**
     * Reads the card's current WebViewModel, stores the new height on it and puts it back in a
     * fresh DynamicCardData.
     */
    private fun updateWebViewHeight(position: Int, height: Int) {
        val dynamicCardModel = items[position]
        // If the inner data is a non-null object of another type, this cast throws
        // ClassCastException. If it is null, no height is stored and the card's data becomes a
        // DynamicCardData wrapping null.
        val webViewModel = dynamicCardModel.data?.data as WebViewModel?
        webViewModel?.height = height
        items[position].data = DynamicCardData(webViewModel)
        // The height change is not announced to the RecyclerView here. It is only reported through
        // onCardRemoved, and that does nothing while dynamicCardsView is null.
        dynamicCardsView?.onCardRemoved(position)
    }
}
