/*
 * Keeps login-related data for the whole process in static fields reached through one shared
 * instance. Organisation details, user details and their two error flags sit in MutableStateFlow
 * holders, so collectors are notified when a value changes, while the bottom-tabs response is a
 * plain static field. removeLoginManagerDetails returns every value to its initial state of null
 * data and false flags, and also clears the application-wide prefetch flag.
 */
package co.valmera.app.data.prefs;

import co.valmera.app.data.model.login_signup_otp.AllUserData;
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.valmera.app.data.model.tabs.BottomTabsResponse;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginManagerSingleton {
    public static final int $stable = 8;
    public static final LoginManagerSingleton INSTANCE = new LoginManagerSingleton();
    private static final MutableStateFlow<Boolean> orgDetailsResponseErrorState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private static final MutableStateFlow<OrgDetailsResponse> orgDetailsResponse = StateFlowKt.MutableStateFlow(null);
    /**
     * Unlike the other holders this is a plain static field, so nothing is notified when
     * storeTabsValue replaces it. Readers must call getTabsResponse again to see a new value.
     */
    private static BottomTabsResponse homeTabsResponse = null;
    private static final MutableStateFlow<Boolean> userDetailsResponseErrorState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private static final MutableStateFlow<AllUserData> userLoginDetailsResponse = StateFlowKt.MutableStateFlow(null);

    private LoginManagerSingleton() {
    }

    public final MutableStateFlow<OrgDetailsResponse> getOrgDetailsResponse() {
        return orgDetailsResponse;
    }

    public final MutableStateFlow<AllUserData> getUserLoginDetailsResponse() {
        return userLoginDetailsResponse;
    }

    public final MutableStateFlow<Boolean> getUserDetailsResponseErrorState() {
        return userDetailsResponseErrorState;
    }

    public final MutableStateFlow<Boolean> getOrgDetailsResponseErrorState() {
        return orgDetailsResponseErrorState;
    }

    public final void removeLoginManagerDetails() {
        homeTabsResponse = null;
        co.valmera.app.ValmeraApplication.isLoginDetailsPrefetched = false;
        orgDetailsResponse.setValue(null);
        userLoginDetailsResponse.setValue(null);
        MutableStateFlow<Boolean> mutableStateFlow = orgDetailsResponseErrorState;
        // StateFlow skips a value equal to its current one, so resetting a flag that is already
        // false emits nothing to collectors.
        Boolean bool = Boolean.FALSE;
        mutableStateFlow.setValue(bool);
        userDetailsResponseErrorState.setValue(bool);
    }

    public final void storeOrgDetailsResponse(OrgDetailsResponse response) {
        orgDetailsResponse.setValue(response);
    }

    public final void storeUserLoginDetailsResponse(AllUserData allUserData) {
        userLoginDetailsResponse.setValue(allUserData);
    }

    public final BottomTabsResponse getTabsResponse() {
        return homeTabsResponse;
    }

    public final void storeTabsValue(BottomTabsResponse bottomTabsResponse) {
        homeTabsResponse = bottomTabsResponse;
    }
}
