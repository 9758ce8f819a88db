package app.wellenia;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The presenter contract of the dynamic cards screen (DynamicCardsPresenter): most fetch methods
 * take the same query, position and cache key and differ only in the card type they fetch.
 */
public interface CourseView extends BaseView2 {

    void fetchEmptyResourceCard(String query, int position, String cacheKey);

    void fetchCourseListingFilterSortCard(String query, int position, String cacheKey);

    void fetchSafetyNetCard(String query, String cacheKey);

    void fetchStaggeredTextCard(String query, int position, String cacheKey);

    void fetchCards(String query);

    /**
     * The fetched schedule card data goes to the given callback, not to the view.
     */
    void fetchYourScheduleCardData(String query, kotlin.jvm.functions.Function1<co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel, kotlin.Unit> callback);

    void fetchLiveCard(String query, int position, String cacheKey);

    void fetchOnboardingProgressCard(String query, int position, String cacheKey);

    void fetchJwInlineListCard(String query, int position, String cacheKey);

    void fetchFeedbackCard(String query, int position, String cacheKey);

    void fetchListingWithoutFilterSortCard(String query, int position, String cacheKey);

    void fetchWebViewCard(String query, int position, String cacheKey);

    void fetchUpcomingLiveClassesCard(String query, int position, String cacheKey);

    void fetchBannerCarouselCard(String query, int position, String cacheKey);

    void fetchStatsTilesCard(String query, int position, String cacheKey);

    void fetchContinueCard(String query, int position, String cacheKey);

    void fetchMyScheduleCard(String query, int position, String cacheKey);

    void fetchGamesListingCard(String query, int position, String cacheKey);

    void fetchPurchaseCourseCard(String query, int position, String cacheKey);

    void fetchTextListCard(String query, int position, String cacheKey);

    void fetchInfoCard(String query, int position, String cacheKey);

    void fetchStatsCard(String query, int position, String cacheKey);

    void fetchCourseFeedbackCard(String query, int position, String cacheKey);

    void fetchPaymentCarouselCard(String query, int position, String cacheKey);

    /**
     * Unlike the other card fetches, this also takes the card's type name, which a failure reports
     * as the source to fetch again.
     */
    void fetchCommonCard(String type, String query, int position, String cacheKey);

    void fetchCarouselEventsCard(String query, int position, String cacheKey);

    void fetchFocusContentCard(String query, int position, String cacheKey);

    void fetchEzCreditCard(String query, int position, String cacheKey);

    void fetchActionCarouselCard(String query, int position, String cacheKey);

    void fetchShareCard(String query, int position, String cacheKey);

    void fetchCarouselCardsWithText(String query, int position, String cacheKey);

    void fetchCourseImageCarouselDescriptionTagCard(String query, int position, String cacheKey);

    /**
     * Puts the deeplink's course (its paramOne) in the given sub-categories on the server, each
     * marked with the isSelected value, then has the screen reload its cards.
     */
    void putCourseInCategories(DeeplinkModel deeplink, SubCategoryModel subCategory, int isSelected);

    void fetchShareAppNewCard(String query, int position, String cacheKey);

    void fetchSimpleCtaHeadingCard(String query, int position, String cacheKey);

    void fetchCourseImageCarouselNewCard(String query, int position, String cacheKey);

    void fetchListingVideosCard(String query, int position, String cacheKey);

    void fetchFixedCard(String query, int position, String cacheKey);

    /**
     * Lets the presenter branch on the signed-in user's type.
     */
    int getCurrentUserType();

    /** The screen the presenter reports to (BasePresenter's attachView). */
    void attachView(DynamicCardsView view);

    co.valmera.app.data.DataManager getDataManager();

    boolean isCurrentUserStudent();

    /** Stops the card requests still running once the screen's view is gone. */
    void pausePolling();

    /** Sends a home funnel event (a card click on the feed) to the server. */
    void trackHomeFunnelEvent(Integer eventId, String cardType, String cardName, String screenName, String lastAction);
}
