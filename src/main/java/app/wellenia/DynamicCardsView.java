/*
 * Screen contract the dynamic cards presenter reports to. The screen shows loading, empty or
 * hidden states for the whole feed. It receives the card list through onCardsLoaded or a paged
 * CardResponseModel, and gets fetched cards one at a time through show methods. Per-card failures
 * come back by adapter position through onFetchingFailed, showEmptyCardsForPosition or
 * onCardRemoved. The nested defaults helper lets callers leave listSize out of onFetchingFailed.
 */
package app.wellenia;

import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel;
import co.valmera.app.data.model.wellenia.CardResponseModel;
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel;
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel;
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel;
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel;
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel;
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardModel;
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel;
import co.valmera.app.data.model.wellenia.Fixed.FixedModel;
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel;
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel;
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel;
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel;
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel;
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel;
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel;
import co.valmera.app.data.model.wellenia.TextList.TextListModel;
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew;
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel;
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel;
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel;
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel;
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel;
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesModel;
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesModelNew;
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel;
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel;
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel;
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel;
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetResponse;
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData;
import co.valmera.app.data.model.wellenia.webview.WebViewModel;
import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.wellenia.cards.DynamicCardModel;

import java.util.ArrayList;

public interface DynamicCardsView extends BaseView2 {
    void showLoadingCards();

    /**
     * Takes the page number the response belongs to, not an adapter position as the single-card
     * methods do.
     */
    void showCardResponse(CardResponseModel responseModel, int page, Integer listSize);

    /**
     * The per-card show methods share this shape: the card's model, the adapter position adpPos it
     * belongs at, and listSize. listSize is boxed as Integer so callers can pass null, as the
     * defaults helper does for onFetchingFailed.
     */
    void showWebViewCard(WebViewModel card, int adpPos, Integer listSize);

    void showCourseListingCard(CourseListingCardModel data, int adpPos, Integer listSize);

    void showCourseFeedbackCard(CourseFeedbackModel data, int adpPos, Integer listSize);

    void hideCards();

    void showNoCards();

    void hideEmptyState();

    /**
     * Takes only the adapter position and no model, since the slot is emptied rather than filled.
     */
    void onCardRemoved(int adpPos);

    /**
     * Shows the card slot at the given adapter position empty: its card could not be fetched or
     * has nothing to show.
     */
    void showEmptyCardsForPosition(int adpPos);

    /**
     * listSize may be null. A caller with no size can go through
     * DynamicCardsViewDefaults.showCardWithDefaults with bit 2 set in its mask.
     */
    void onFetchingFailed(int adpPos, Integer listSize);

    void showShareCard(ShareCardModel data, int adpPos, Integer listSize);

    void showContentCarousel(ContentCarouselModel data, int adpPos, Integer listSize);

    void showGamesCard(GamesModel data, int adpPos, Integer listSize);

    void showFeaturedCarousel(CarouselFeaturedCardModel data, int adpPos, Integer listSize);

    /**
     * Takes LiveClassesModelNew, while showLiveClassesCard further down takes LiveClassesModel.
     * They are separate entry points, not overloads.
     */
    void showLiveClassCard(LiveClassesModelNew data, int adpPos, Integer listSize);

    void showPaymentCarousel(PaymentCarouselCardModel data, int adpPos, Integer listSize);

    void showEventsCarousel(CarouselEventsModel data, int adpPos, Integer listSize);

    /**
     * showShareCard, showSharedCard and showShareCardOptions all take a ShareCardModel and differ
     * only in name, so the caller picks the entry point.
     */
    void showSharedCard(ShareCardModel data, int adpPos, Integer listSize);

    void showTextCarouselCard(CarouselCardsWithTextModel data, int adpPos, Integer listSize);

    void showInfoCard(InfoTwoModel data, int adpPos, Integer listSize);

    void showStaggeredCard(StaggeredTextModel data, int adpPos, Integer listSize);

    void showPurchaseCard(PurchaseCourseDataModel data, int adpPos, Integer listSize);

    void showOnboardingCard(OnboardingModel data, int adpPos, Integer listSize);

    void showFixedCard(FixedModel data, int adpPos, Integer listSize);

    void showStatsCard(StatsCardModel data, int adpPos, Integer listSize);

    void showKycVideoCard(KycVideoModel data, int adpPos, Integer listSize);

    void showLiveClassesCard(LiveClassesModel data, int adpPos, Integer listSize);

    void showTextListCard(TextListModel data, int adpPos, Integer listSize);

    void showContinueCard(ContinueLearningModel data, int adpPos, Integer listSize);

    /**
     * Delivers the whole card list at once rather than a single card, with listSize passed
     * alongside.
     */
    void onCardsLoaded(ArrayList<DynamicCardModel> listModel, Integer listSize);

    void showScheduleCard(DynamicMyScheduleCardDataModel data, int adpPos, Integer listSize);

    void showFeedbackCard(FeedbackModel data, int adpPos, Integer listSize);

    void showCommonCard(DynamicCardCommonDataModel data, int adpPos, Integer listSize);

    void showListingCard(ListingWithoutFilterModel data, int adpPos, Integer listSize);

    void showStatsTilesCard(StatsTilesData data, int adpPos, Integer listSize);

    void showFocusCard(FocusContentModel data, int adpPos, Integer listsize);

    /**
     * Reports a card type code rather than an adapter position.
     */
    void onCardTypeUnsupported(int cardType);

    void showEzCredCard(EzCredCardModel data, int adpPos, Integer listSize);

    void showInlineVideoCard(InlineVideoModel data, int adpPos, Integer listSize);

    void showActionCarousel(ActionCarouselModel data, int adpPos, Integer listSize);

    void showNewFeaturedCard(CarouselCardNew data, int adpPos, Integer listSize);

    void showShareCardOptions(ShareCardModel data, int adpPos, Integer listSize);

    /**
     * Carries the response alone, with no position or listSize, matching
     * CourseView.fetchSafetyNetCard, which also takes no position.
     */
    void onSafetyNetResult(SafetyNetResponse safetyNetResponse);

    /**
     * Holds a static helper for calling onFetchingFailed with listSize left out, driven by a bit
     * mask of omitted arguments.
     */
    abstract class DynamicCardsViewDefaults {
        /**
         * A non-null obj is refused with UnsupportedOperationException before anything else runs.
         * Otherwise bit 2 of i marks listSize as omitted and replaces it with null, and other bits
         * are ignored. For example, i = 2 with listSize 5 calls onFetchingFailed(adpPos, null),
         * while i = 0 passes 5 through.
         */
        public static /* synthetic */ void showCardWithDefaults(DynamicCardsView self, int adpPos, Integer listSize, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFetchingFailed");
            }
            if ((i & 2) != 0) {
                listSize = null;
            }
            self.onFetchingFailed(adpPos, listSize);
        }
    }
}
