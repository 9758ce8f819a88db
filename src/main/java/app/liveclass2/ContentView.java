package app.liveclass2;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.model.renleRel.CreditsExhaustedMessage;
import co.valmera.app.data.model.videostore.content.ContentBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * View contract for content listing, covering visibility, lock dialogs, purchase state and removal
 * by string id.
 */
public interface ContentView extends BaseView2 {
    void updateContentVisibility(boolean visible, Integer packageId, Integer contentId);
    void showContentItem(ContentBaseModel contentBaseModel, int position);
    CreditsExhaustedMessage getCreditsExhaustedMessage();
    void showContentLockDialog(int type, Integer offerId, int position, int courseId);
    void showProgress(boolean show);
    void showContentStatus(boolean isFree, String contentId, int count, int partPosition);
    void showContentPurchaseOptions();
    int getContentPosition(String id);
    boolean isContentFree();
    boolean isContentPurchased();
    void removeContent(String id);

    // What the list screen reads of the presenter's base (BasePresenter has each of them).
    void attachView(LiveClassView view);
    boolean isCurrentUserTutor();
    boolean isCurrentUserStudent();
    boolean isCurrentUserParent();
    boolean isCurrentUserGuest();
    OrganizationDetails getOrganizationDetails();
    DataManager getDataManager();
}
