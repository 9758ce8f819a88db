package app.wellenia;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * View contract for course content; most show methods take the same id, type and title triple and
 * differ only in destination.
 */
public interface CourseView extends BaseView2 {

    void showVideoDetails(String itemId, int itemType, String itemTitle);

    void showAssignmentDetails(String itemId, int itemType, String itemTitle);

    void showMessage(String string, String label);

    void showCourseDetails(String itemId, int itemType, String itemTitle);

    void showEmptyState(String itemId);

    /**
     * Result text is delivered together with a callback object the view hands back.
     */
    void showResult(String string, kotlin.jvm.functions.Function1<co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel, kotlin.Unit> tCallback);

    void showFolderDetails(String itemId, int itemType, String itemTitle);

    void showDownloadDetails(String itemId, int itemType, String itemTitle);

    void showWebinarDetails(String itemId, int itemType, String itemTitle);

    void showCommunityDetails(String itemId, int itemType, String itemTitle);

    void showGroupDetails(String itemId, int itemType, String itemTitle);

    void showReferralDetails(String itemId, int itemType, String itemTitle);

    void showPollDetails(String itemId, int itemType, String itemTitle);

    void showRatingDetails(String itemId, int itemType, String itemTitle);

    void showSurveyDetails(String itemId, int itemType, String itemTitle);

    void showEventDetails(String itemId, int itemType, String itemTitle);

    void showPdfDetails(String itemId, int itemType, String itemTitle);

    void showAudioDetails(String itemId, int itemType, String itemTitle);

    void showQuizDetails(String itemId, int itemType, String itemTitle);

    void showCertificateDetails(String itemId, int itemType, String itemTitle);

    void showForumDetails(String itemId, int itemType, String itemTitle);

    void showChatDetails(String itemId, int itemType, String itemTitle);

    void showOrderDetails(String itemId, int itemType, String itemTitle);

    void showInvoiceDetails(String itemId, int itemType, String itemTitle);

    /**
     * Unlike the other show methods, this also carries a type name alongside the numeric item
     * type.
     */
    void showCourseAction(String itemId, String typeName, int itemType, String itemTitle);

    void showBatchDetails(String itemId, int itemType, String itemTitle);

    void showPaymentDetails(String itemId, int itemType, String itemTitle);

    void showProfileDetails(String itemId, int itemType, String itemTitle);

    void showLinkDetails(String itemId, int itemType, String itemTitle);

    void showHelpDetails(String itemId, int itemType, String itemTitle);

    void showLiveClassDetails(String itemId, int itemType, String itemTitle);

    void showSettingsDetails(String itemId, int itemType, String itemTitle);

    /**
     * Opens a sub category course with its source deeplink and the position it was chosen from.
     */
    void openSubCategoryCourse(DeeplinkModel model, SubCategoryModel data, int posit);

    void showReviewDetails(String itemId, int itemType, String itemTitle);

    void showTestDetails(String itemId, int itemType, String itemTitle);

    void showOfferDetails(String itemId, int itemType, String itemTitle);

    void showCartDetails(String itemId, int itemType, String itemTitle);

    void showNoticeDetails(String itemId, int itemType, String itemTitle);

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
