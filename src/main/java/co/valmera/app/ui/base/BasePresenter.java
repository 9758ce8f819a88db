package co.valmera.app.ui.base;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.network.env.CredentialProvider;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;
import io.reactivex.disposables.CompositeDisposable;
import permissions.PermissionType;
import schedulers.SchedulerProvider;

/**
 * The base of the MVP presenters: holds the data manager, the schedulers and the subscriptions of
 * one screen, and the view while it is attached. A call that fails on an expired token refreshes
 * the token and is handed back to the presenter through onAuthTokenRefresh with the bundle and
 * tag it was made with, so the presenter can repeat it.
 */
public class BasePresenter<V> implements BaseView2 {

    private static final String TAG = "BasePresenter";

    private final DataManager dataManager;

    private final SchedulerProvider schedulerProvider;

    private final CompositeDisposable compositeDisposable;

    private V mvpView;

    @Inject
    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    /** The name the screens attach themselves with. */
    public void attachView(V mvpView) {
        onAttach(mvpView);
    }

    /**
     * Drops the view and ends every subscription the presenter made.
     */
    public void onDetach() {
        compositeDisposable.dispose();
        mvpView = null;
    }

    /** Drops the view, keeping the running calls; their results are dropped while it is gone. */
    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public V getView() {
        return mvpView;
    }

    /**
     * The attached view as the contract the caller names (a screen's view implements several).
     */
    @SuppressWarnings("unchecked")
    public <T> T mView() {
        return (T) mvpView;
    }

    /**
     * The base kit over this presenter's data manager, schedulers and subscriptions: what the
     * view models share (the funnel events, ...) for presenters to reach as well.
     */
    public BaseView getBase() {
        return new BaseView(dataManager, schedulerProvider, compositeDisposable, ValmeraApplication.getInstance());
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * An expired token is refreshed and the call handed back through onAuthTokenRefresh; any
     * other failure is shown on the attached view.
     */
    public void handleError(RetrofitException error, Bundle bundle, String tag) {
        if (error != null && error.isTokenExpired()) {
            refreshAuthToken(bundle, tag);
            return;
        }
        showErrorOnView(error);
    }

    /**
     * Asks the server for a new access token with the stored refresh token. On success the new
     * token is stored and onAuthTokenRefresh(bundle, tag) called; when the network fails the error
     * is shown, on any other failure the user is signed out.
     */
    public void refreshAuthToken(Bundle bundle, String tag) {
        refreshAuthToken(() -> onAuthTokenRefresh(bundle, tag));
    }

    private void refreshAuthToken(Runnable onRefreshed) {
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", dataManager.getRefreshToken());
        compositeDisposable.add(dataManager.doRefreshTokenApiCall(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(authTokenModel -> {
                    dataManager.setAccessToken(authTokenModel.getAuthToken().getToken());
                    dataManager.setTokenExpiryTime(authTokenModel.getAuthToken().getTokenExpiryTime());
                    onRefreshed.run();
                }, throwable -> {
                    Log.e(TAG, "token refresh failed", throwable);
                    if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK)
                        showErrorOnView((RetrofitException) throwable);
                    else
                        setUserAsLoggedOut();
                }));
    }

    /**
     * Called with the bundle and tag of a call that failed on an expired token, once the token
     * is new again. Presenters that retry their calls override it.
     */
    public void onAuthTokenRefresh(Bundle bundle, String tag) {
    }

    /**
     * Called when the user asks to repeat a failed call. Presenters that offer a retry override it.
     */
    public void doRetry(Bundle bundle, String tag) {
    }

    public boolean isCurrentUserStudent() {
        return dataManager.getCurrentUserType() == AppConstants.UserType2.STUDENT.getValue();
    }

    public boolean isCurrentUserParent() {
        return dataManager.getCurrentUserType() == AppConstants.UserType2.PARENT.getValue();
    }

    public boolean isCurrentUserTutor() {
        return dataManager.getCurrentUserType() == AppConstants.UserType2.TUTOR.getValue();
    }

    /** A parent with at least one student linked to the account. */
    public boolean isAnyParentStudentLinked() {
        String children = dataManager.getParentChildren();
        return isCurrentUserParent() && children != null && !children.trim().isEmpty() && !children.trim().equals("[]");
    }

    public boolean isCurrentUserGuest() {
        return dataManager.getCurrentUserType() == AppConstants.UserType2.GUEST.getValue();
    }

    /**
     * The logged-in user as the preferences hold it.
     */
    public UserBaseModel getCurrentUser() {
        UserBaseModel user = new UserBaseModel();
        user.setId(dataManager.getCurrentUserId());
        user.setType(dataManager.getCurrentUserType());
        user.setTutorId(dataManager.getTutorId());
        return user;
    }

    /**
     * The organisation of the network config the app runs against.
     */
    public OrganizationDetails getOrganizationData() {
        OrganizationDetails organization = new OrganizationDetails();
        organization.setOrgId(CredentialProvider.INSTANCE.getOrgId());
        organization.setOrgCode(CredentialProvider.INSTANCE.getOrgCode());
        return organization;
    }

    /**
     * The organisation with its country (ISO code) and MM service flag from the org settings last saved; null until
     * they are saved.
     */
    public OrganizationDetails getOrganizationDetails() {
        OrgSettingsResponse settings = dataManager.getCachedOrgSettings();
        if (settings == null || settings.getData() == null) return null;
        OrganizationDetails organization = getOrganizationData();
        organization.setCountryISO(settings.getData().getCountryISO());
        organization.setMmServiceEnabledOnCourses(settings.getData().getMmServiceEnabledOnCourses());
        return organization;
    }

    /** A premium tutor whose premium has not expired. */
    public boolean isTutorPremium() {
        Long expiry = dataManager.getTutorPremiumExpiry();
        return isTutorPremiumStatus() && (expiry == null || expiry > System.currentTimeMillis());
    }

    public boolean isTutorPremiumStatus() {
        return dataManager.getTutorPremiumStatus() == AppConstants.YesNo.YES.getValue();
    }

    /** The tax the tutor charges on fees. */
    public float getTaxValue() {
        return dataManager.getTutorTaxValue();
    }

    /** The tutor whose fees a caretaker is looking at. */
    public int getCurrentCaretakerId() {
        return dataManager.getCaretakerTutorId();
    }

    public PermissionType[] getPermissionEnums(String... permissions) {
        PermissionType[] types = new PermissionType[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            types[i] = PermissionType.fromPermission(permissions[i]);
        }
        return types;
    }

    /**
     * Asks the server to start an EMI (ezCred) application for an instalment; a failure is shown
     * on the view.
     */
    public void createLeadApi(Integer instalmentId) {
        JsonObject body = new JsonObject();
        body.addProperty("instalmentId", instalmentId);
        compositeDisposable.add(dataManager.createLead(dataManager.getAccessToken(), body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                }, throwable -> {
                    RetrofitException error = throwable instanceof RetrofitException ? (RetrofitException) throwable : null;
                    if (error == null || !error.isTokenExpired()) {
                        showErrorOnView(error);
                        return;
                    }
                    refreshAuthToken(() -> createLeadApi(instalmentId));
                }));
    }

    /** The tutor whose enquiries a caretaker is looking at. */
    public int getCurrentEnquiryCaretakerId() {
        return dataManager.getEnquiryCaretakerTutorId();
    }

    /**
     * The body of the device (push token) calls, as BaseView builds it.
     */
    public JsonObject buildDeviceTokenRequest(String token, boolean isActive) {
        return BaseView.deviceTokenRequest(token, isActive);
    }

    public void setUserAsLoggedOut() {
        dataManager.setUserAsLoggedOut();
    }

    private void showErrorOnView(RetrofitException error) {
        String message = error != null ? error.getErrorMessage() : null;
        if (mvpView instanceof BaseFragment) {
            ((BaseFragment) mvpView).onError(message);
        } else if (mvpView instanceof BaseActivity) {
            ((BaseActivity) mvpView).onError(message);
        } else {
            Log.w(TAG, "call failed: " + message);
        }
    }
}
