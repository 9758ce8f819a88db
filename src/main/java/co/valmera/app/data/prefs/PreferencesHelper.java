/*
 * Declares the contract for the app's stored settings and cached state: user identity and roles,
 * auth tokens, organisation feature switches, cached server responses, attribution data and UI
 * preferences. Most entries are a getter paired with a setter of the same type, but some pairs
 * differ in shape, so an implementation must convert between what is written and what is read.
 * Many feature switches, including most methods named isX, are typed int rather than boolean, so
 * callers compare values instead of testing a condition directly.
 */
package co.valmera.app.data.prefs;

import co.valmera.app.data.model.antmedia.StudentPollResultsModel;
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel;
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.model.utm.UtmModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public interface PreferencesHelper {
    /**
     * Takes no argument naming what to clear, so the extent of the wipe is left to the
     * implementation. Email, mobile and name also have a separate set of backup accessors further
     * down, written by backupCriticalData.
     */
    void deleteAllData();

    String getAccessToken();

    String getAttestationData();

    /**
     * Frequencies are keyed by course id, and setCourseViewedFrequency writes an absolute
     * newFrequency. Counting one more view therefore means reading this value, for example 3, and
     * writing back 4.
     */
    int getCourseViewedFrequency(int courseId);

    String getCurrentFacebookClientToken();

    String getCurrentFacebookId();

    String getCurrentUserBio();

    String getCurrentUserDob();

    String getCurrentUserEmail();

    int getCurrentUserId();

    /**
     * Returned as int although setCurrentUserLoggedInMode takes an AppConstants.LoggedInMode. An
     * implementation therefore has to store some int form of the enum, and callers compare against
     * that form rather than against the enum itself.
     */
    int getCurrentUserLoggedInMode();

    String getCurrentUserMobile();

    String getCurrentUserName();

    String getCurrentUserProfilePicUrl();

    int getCurrentUserType();

    /**
     * Guest, parent, student and tutor ids sit in separate int slots beside the current user id,
     * and each is read and written through its own pair.
     */
    int getGuestId();

    int getParentId();

    /**
     * The setter takes the whole set and there is no add method, so recording one more shown
     * dialog means reading this set, adding the key and passing the full set back.
     */
    HashSet<String> getShareabilityShownDialogs();

    int getStudentId();

    boolean getUtmParamSentOnSignup();

    int getTutorId();

    float getTutorTaxValue();

    boolean isSubscriberDataSent();

    boolean isUpdateSubscriberLoading();

    /**
     * Returns int, not boolean, as do most isX methods in this interface. Its writer is
     * setBatchesEnabled(int), and these signatures do not fix what each int value means.
     */
    int isBatchesEnabled();

    int isBatchFullPermission();

    int isCaretaker();

    void setCaretaker(int isCaretaker);

    int isCourseFullPermission();

    int isDiySubAdmin();

    int isReviewer();

    int isSubAdmin();

    void setSubAdmin(int isSubAdmin);

    /**
     * Access, refresh and session tokens and the expiry time are all plain Strings, so any parsing
     * of the expiry into a time is up to whoever reads it.
     */
    void setAccessToken(String accessToken);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    String getSessionToken();

    void setSessionToken(String sessionToken);

    String getTokenExpiryTime();

    void setTokenExpiryTime(String tokenExpiryTime);

    void setAttestationData(String attestationData);

    void setCourseFullPermission(int isCoursePermission);

    void setCourseViewedFrequency(int courseId, int newFrequency);

    void setCurrentFacebookClientToken(String id);

    void setCurrentFacebookId(String id);

    void setCurrentUserBio(String userBio);

    void setCurrentUserDob(String userDob);

    void setCurrentUserEmail(String email);

    void setCurrentUserId(int userId);

    void setCurrentUserLoggedInMode(AppConstants.LoggedInMode loggedInMode);

    void setCurrentUserMobile(String mobile);

    void setCurrentUserName(String userName);

    void setCurrentUserProfilePicUrl(String profilePicUrl);

    void setCurrentUserType(int userType);

    void setGuestId(int value);

    void setParentId(int parentId);

    void setShareabilityShownDialogs(HashSet<String> keys);

    void setStudentId(int studentId);

    void setTutorId(int tutorId);

    void setTutorTaxValue(float tutorTaxValue);

    void setActiveSubscriber(int isActive);

    /**
     * Takes a product id and a flag, yet getSubscriberData returns one String, so the stored
     * string is a form the implementation chooses. The active state is also readable as an int
     * through isActiveSubscriber, which has its own setter.
     */
    void setSubscriberData(String productId, boolean isActiveSubscriber);

    void setSubscriberDataSent(boolean value);

    void setUpdateSubscriberLoading(boolean value);

    void setUtmParamSentOnSignup(boolean sentOnSignup);

    void setCountryCode(String countryCode);

    String getCountryCode();

    void setCurrencySymbol(String countryDefaultCurrencySymbol);

    void setWebStoreEnabled(int isWebStoreEnabled);

    void setWebSocketEnabled(int isWebSocketEnabled);

    void setFirebaseEnabled(int isFirebaseEnabled);

    void setBatchesEnabled(int isBatchesEnabled);

    void setBatchFullPermission(int hasBatchPermission);

    void setTutorUpgradeToPro(String tutorUpgradeToPro);

    String getTutorUpgradeToPro();

    /**
     * Boxed Long, so null can be passed in and getTutorPremiumExpiry can return null. Unboxing a
     * null result into a long throws NullPointerException.
     */
    void setTutorPremiumExpiry(Long tutorPremiumExpiry);

    void setTutorPremiumStatus(int tutorPremiumStatus);

    void setTutorPremiumType(String tutorPremiumType);

    void setSendSmsEnabled(int sendSmsEnabled);

    void setCanAssignLiveClass(int canAssignLiveClass);

    int getCanAssignLiveClass();

    void setStoreEnabled(int isStoreEnabled);

    int isStoreEnabled();

    void setWebStoreUrl(String webStoreUrl);

    /**
     * Code and name go in as two Strings, but getDefaultState returns one GetOverviewModel.States,
     * so both are read back together. getDefaultSelectedState is a separate single String with its
     * own setter.
     */
    void setDefaultState(String defaultStateCode, String defaultStateName);

    GetOverviewModel.States getDefaultState();

    String getDefaultSelectedState();

    void setDefaultSelectedState(String defaultSelectedState);

    void setImgMarketing(String imgMarketing);

    String getImgMarketing();

    void setUserCreatedDate(String userCreatedDate);

    String getUserCreatedDate();

    void setStudentParents(String userParentDetails);

    String getStudentParents();

    String getParentChildren();

    void setParentChildren(String parentChildren);

    int getPurchaseCanceledCourseID();

    void setPurchaseCanceledCourseID(int courseID);

    int getTotalFreeStudyMaterialCount();

    void setTotalFreeStudyMaterialCount(int data);

    int isFreeMaterialEnabled();

    void setFreeMaterialEnabled(int freeMaterialEnabled);

    /**
     * Date and time formats are stored as Strings, so callers build any formatter from the
     * returned pattern themselves.
     */
    void setStandardDateFormat(String dateFormat);

    void setStandardTimeFormat(String timeFormat);

    String getStandardDateFormat();

    String getStandardTimeFormat();

    void setRestrictScreenCast(int restrictScreenCast);

    int getRestrictScreenCast();

    void setSAMSSessionID(String samsSessionID);

    String getSAMSSessionID();

    void setWatermarkActive(int isWatermarkActive);

    int isWatermarkActive();

    void setTotalSignedUp(int totalSignedUp);

    int getTotalSignedUp();

    int isInternationalFormat();

    String getDefaultLanguage();

    void setDefaultLanguage(String defaultLanguage);

    String getFcmDeviceId();

    void setFcmDeviceId(String fcmDeviceId);

    /**
     * The model and the refer string are written in one call but read through separate getters.
     * The synced flag beside them has its own setter and is also separate from
     * getUtmParamSentOnSignup.
     */
    void setUtmData(UtmModel utmModel, String utmRefer);

    UtmModel getUtmData();

    String getUtmRefer();

    boolean isUtmDataSynced();

    void setUtmDataSynced(boolean isSynced);

    /**
     * Version values are Strings, so comparing them as text misorders them: "10" sorts before "9".
     * Parse them to numbers before deciding whether one version is newer.
     */
    void setLatestAPKVersion(String versionCode);

    String getLatestAPKVersion();

    void setVersionForUpdateUIOnHomeScreen(String versionCode);

    String getVersionForUpdateUIOnHomeScreen();

    void setApkURL(String url);

    String getApkURL();

    int isForceUpdateAPKEnabled();

    void setForceUpdateAPKEnabled(int forceUpdateAPKEnabled);

    String getSelectedLanguage();

    void setSelectedLanguage(String selectedLanguage);

    int getCaretakerTutorId();

    void setCaretakerTutorId(int caretakerTutorId);

    /**
     * The tooltip count and its start date are stored separately. The date is a String, so any
     * time window measured from it needs parsing by the caller.
     */
    int getTooltipCount();

    void setTooltipCount(int newCount);

    String getTooltipStartDate();

    void setTooltipStartDate(String newDate);

    String getUserLastUsedEmail();

    void setUserLastUsedEmail(String email);

    String getUserLastUsedMobileNumber();

    void setUserLastUsedMobileNumber(String mobileNumber);

    int getParentCurrentViewingStudentId();

    void setParentCurrentViewingStudentId(int parentId);

    int getNewNotificationCount();

    void setNewNotificationCount(int notificationCount);

    void setOrgName(String orgName);

    String getOrgName();

    boolean isDiyOrg();

    void setDiyOrg(boolean isDiyOrg);

    int getSendSmsEnabled();

    void setUserSettingsForSms(int userSettingsForSms);

    int getUserSettingsForSms();

    void setUserSettingsForEmail(int userSettingsForEmail);

    int getUserSettingsForEmail();

    void setUserSettingsForNotifications(int userSettingsForNotifications);

    int getUserSettingsForNotifications();

    int getCaretakerChatPermission();

    int getChatTutorId();

    void setChatTutorId(int tabIndex);

    String getChatTutorName();

    void setChatTutorName(String orgName);

    void setNewLoader(int newLoader);

    int getNewLoader();

    void setEnquiryEnabled(int enquiryEnabled);

    int isEnquiryEnabled();

    void setPdfWatermarkEnabled(int watermarkPdfs);

    int isPdfWatermarkEnabled();

    void setCourseMultipleValidityEnabled(int isCourseMultipleValidityEnabled);

    int isCourseMultipleValidityEnabled();

    /**
     * Counts are kept per tag and written as absolute values. Recording another failure means
     * reading getFailureOccurrenceCount for the same tag, say 2, and writing 3.
     */
    void setFailureOccurrenceCount(String tag, int count);

    int getFailureOccurrenceCount(String tag);

    void setEnquiryCaretakerTutorId(int enquiryCaretakerTutorId);

    int getEnquiryCaretakerTutorId();

    void setCaretakerChatPermission(int caretakerChatPermission);

    int getChatUserId();

    void setChatUserId(int userId);

    boolean getHasVisitedLiveChatsBefore();

    void setHasVisitedLiveChatsBefore(boolean hasVisitedLiveChatsBefore);

    void setShouldInitiateGlobalChatSocket(int shouldInitChatSocket);

    int getShouldInitiateGlobalChatSocket();

    void setPostfix(int postfixNumber);

    int isPostfix();

    void setInternationalFormat(int isInternationalFormat);

    boolean isHelplineContactSaved();

    void setHelplineContactSaved(boolean helplineContactSaved);

    int isNotificationSupported();

    void setNotificationSupported(int isNotificationSupported);

    void setOrgColor(String orgColor);

    String getOrgColor();

    String getTotalStudents();

    void setTotalStudents(String totalStudents);

    void setReviewer(int reviewer);

    /**
     * Writes email, mobile and name in one call. Each value is then read, and can be overwritten,
     * through its own backup getter and setter below.
     */
    void backupCriticalData(String email, String mobile, String name);

    String getBackupUserName();

    void setBackupUserName(String name);

    String getBackupLastUsedEmail();

    void setBackupLastUsedEmail(String email);

    String getBackupLastUsedMobileNumber();

    void setBackupLastUsedMobileNumber(String mobileNumber);

    boolean getNotificationsVibrateOn();

    void setNotificationsVibrateOn(boolean value);

    boolean getNotificationsSoundOn();

    void setNotificationsSoundOn(boolean value);

    int isDiy();

    void setDiy(int isDiy);

    int isDiySubAdminSettingEnabled();

    void setDiySubAdminSettingEnabled(int diySubAdminSettingEnabled);

    long getFlexibleUpdatePopupLastTiming();

    void setFlexibleUpdatePopupLastTiming(long flexibleUpdatePopupLastTiming);

    boolean isFlexibleUpdatePopupEnabled();

    void setFlexibleUpdatePopupEnabled(boolean flexibleUpdatePopupEnabled);

    /**
     * Offline-download cleanup keeps a previous user id, a maximum in hours, a start time and an
     * int on-logout switch, each as its own pair. The hours and the start time are longs.
     */
    void setDeleteOfflineDownloadPrevUserId(int prevUserId);

    int getDeleteOfflineDownloadPrevUserId();

    long getOfflineCheckMaxHours();

    void setOfflineCheckMaxHours(long offlineCheckMaxHours);

    long getOfflineDeletionStartTime();

    void setOfflineDeletionStartTime(long offlineDeletionStartTime);

    int getOfflineDeletionOnLogout();

    void setOfflineDeletionOnLogout(int offlineDeletionOnLogout);

    boolean isPictureInPictureOn();

    void setPictureInPictureOn(boolean value);

    ArrayList<HelpVideoData> getHelpVideosData();

    void setHelpVideosData(ArrayList<HelpVideoData> videosList);

    boolean getToShowInfoHint();

    void setToShowInfoHint(boolean showInfoHint);

    void setMaxCouponModelJson(String couponJsonModel);

    String getMaxCouponModelJson();

    boolean isApkAutoUpdateEnabled();

    void setApkAutoUpdateEnabled(boolean apkAutoUpdateEnabled);

    /**
     * Like the dialog set above, both maps are replaced whole by their setters, so changing one
     * entry means reading, editing and writing back the entire map.
     */
    Map<String, Boolean> getAppPermissionsMap();

    void setAppPermissionsMap(Map<String, Boolean> appPermissionsMap);

    boolean isContactsUploaded();

    void setContactsUploaded(boolean isContactsUploaded);

    Map<Long, String> getRoadblockDataList();

    void setRoadblockDataList(Map<Long, String> roadblockDataList);

    /**
     * Whole response objects are cached by type here and replaced as units by their setters. These
     * signatures carry no timestamp, so any freshness check needs data kept elsewhere.
     */
    FetchCardsResponseModel getCachedHomeCardsData();

    void setCachedHomeCardsData(FetchCardsResponseModel cachedData);

    ArrayList<DynamicStoreTabsModel> getCachedStoreCardsData();

    void setCachedStoreCardsData(ArrayList<DynamicStoreTabsModel> cachedData);

    OrgSettingsResponse getCachedOrgSettings();

    void setCachedOrgSettings(OrgSettingsResponse cachedOrgSettingsData);

    void setOrgDrawerFeaturesData(String data);

    String getOrgDrawerFeaturesData();

    String getYourScheduleDotHashMap();

    void setYourScheduleDotHashMap(String yourScheduleDotHashMap);

    int isActiveSubscriber();

    String getSubscriberData();

    /**
     * Boxed Long, like the premium expiry, so a null return is possible and must be checked before
     * unboxing.
     */
    Long getOrgCreatedDate();

    void setOrgCreatedDate(Long orgCreatedDate);

    String getRemovedGuestToken();

    void setRemovedGuestToken(String studentId);

    String getChatImageUrl();

    void setChatImageUrl(String chatImageUrl);

    String getWebStoreUrl();

    int isWebStoreEnabled();

    int isWebSocketEnabled();

    int isFirebaseEnabled();

    int getTutorPremiumStatus();

    Long getTutorPremiumExpiry();

    String getTutorPremiumType();

    String getCurrencySymbol();

    int getNotificationEnabledForGuest();

    void setNotificationEnabledForGuest(int value);

    int isVoiceNotesSupported();

    void setVoiceNotesSupported(int voiceNotesSupported);

    void setApkScreenDensity(String screenDensity);

    String getApkScreenDensity();

    void setApkInstalledAppVersion(String appVersionCode);

    String getApkInstalledAppVersion();

    String getAppUsageStartDate();

    void setAppUsageStartDate(String ts);

    void setRenewalPending(int renewalPending);

    int isRenewalPending();

    String getContactUsDeeplink();

    void setContactUsDeeplink(String contactUsDeeplink);

    void setDiySubAdmin(int diySubAdmin);

    String getYoutubeHtml();

    void setYoutubeHtml(String youtubeHtml);

    String getYoutubeKey();

    void setYoutubeKey(String youtubeKey);

    boolean isUserSignedUpCheck();

    void setUserSignedUpCheck(boolean isUserSignedUp);

    void setNewLiveServiceEnabled(int newLiveServiceEnabled);

    int getNewLiveServiceEnabled();

    boolean isPermissionAccepted();

    void setPermissionAccepted(boolean isPermissionAccepted);

    String getAppIconUrl();

    void setAppIconUrl(String appIconUrl);

    int isDiySubAdminPremiumStatus();

    void setDiySubAdminPremiumStatus(int diySubAdminPremiumStatus);

    StudentPollResultsModel getStudentLastSessionPollResults();

    void setStudentLastSessionPollResults(StudentPollResultsModel studentPollResultsModel);

    void setLastSelectedQuality(String quality);

    String getLastSelectedQuality();

    /**
     * The two hand-raise switches return boolean, unlike the int feature switches that follow.
     */
    boolean isSwitchHandRaise();

    void setSwitchHandRaise(boolean switchRaise);

    boolean isSwitchHandRaiseNotifications();

    void setSwitchHandRaiseNotifications(boolean switchHandRaiseNotifications);

    /**
     * From here to the end, each feature switch is an int with a matching int setter. It is read
     * through isX or, for the last one, getX.
     */
    void setGroupStudyEnabled(int setGroupStudyEnabled);

    int isGroupStudyEnabled();

    void setMultimediaNewLiveArch(int embedForNewLive);

    int isMultimediaNewLiveArch();

    void setGenericShare(int genericShare);

    int isGenericShare();

    void setNewStoreUI(int newStoreUI);

    int isNewStoreUI();

    void setAllowExceedsCapabilitiesExo(int isAllowedExceedsCapabilitiesExo);

    int getAllowExceedsCapabilitiesExo();
}
