/*
 * Navigation contract for deeplinks: opening one with or without an extra parameter map or an
 * addToStack choice, replacing one with another, and clearing them. It also covers dashboard
 * refresh, event tracking, countdown updates, schedule card clicks and access to the DataManager.
 */
package app.wellenia;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel;

import java.util.HashMap;

public interface DeeplinkNavigator {
    void openDeeplink(DeeplinkModel deeplinkModel);

    void handleDeeplink(DeeplinkModel deeplink, boolean addToStack);

    void clearDeeplinks();
    DataManager getDataManager();
void trackEvent(String eventName, String label);
    void refreshDashboard();
    void onTimeUpdated(long countDownTime, boolean expired);

    void onScheduleCardClicked(int position, YourScheduleCardsDataModel data);
    void openDeeplinkWithParams(DeeplinkModel deeplink, HashMap deeplinkMap);
    void replaceDeeplink(DeeplinkModel oldDeeplink, DeeplinkModel newDeeplink);
}
