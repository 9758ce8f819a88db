package app.liveclass2;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.model.renleRel.CreditsExhaustedMessage;
import co.valmera.app.data.model.videostore.content.ContentBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the live class list: loads the list page by page and a class's info,
 * deletes a class, and keeps the offline records of downloaded classes.
 */
public interface ContentView extends BaseView2 {
    void loadLiveClassInfo(boolean isReset, Integer id, Integer isAgora);
    void insertContentItem(ContentBaseModel contentBaseModel, int position);
    CreditsExhaustedMessage getCreditsExhaustedMessage();
    void deleteLiveClass(int id, Integer isAgora, int isNewService, int sessionId);
    void setLoading(boolean isLoading);
    void loadLiveClasses(boolean toClear, String search, int id, int type);
    void showCreditsExhaustedMessage();
    int getContentStatus(String id);
    boolean isLoading();
    boolean getHasMore();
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
