/*
 * Drives the shared navigation drawer for home screens. It resolves the signed-in user's type
 * (tutor, student, parent or guest), fills the drawer header and option list, and routes option
 * clicks to deeplinks or to role-checked screens. Subclasses hand in the header binding with
 * setBinding and then call initViews, which wires the toggle, click listeners, LiveData observers
 * and LoginManagerSingleton flow collectors, and fetches org or user details the singleton lacks.
 * Org-details results feed an APK self-update path through the update sheets, a storage permission
 * request, the unknown-sources settings screen and two activity-result launchers, with
 * updateBottomSheet and viewModel.flowSubscription marking which sheet is open. onResume reruns
 * the user-type resolution and header binding, so the drawer follows profile or child changes.
 */
package app.drawer

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import apkupdate.VersionComparator

import app.common.isFalseOrNull
import app.common.isNoValue
import app.common.isNotEmpty
import app.common.isYes
import app.common.isYesString
import app.common.toVisibleOrGone
import app.home.HomeViewModel
import app.injection.test.TimetableFragment
import app.wellenia.DynamicCardsFragment
import app.ui.binding.DrawerHeaderBinding

import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus
import app.otp.TermsBottomSheetFragment
import editprofile.StateView
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.BatchMode
import co.valmera.app.utils.AppConstants.UserType2
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.PermissionUseCase
import co.valmera.app.utils.RevolveTextView
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import updatesheet.DrawerCallbacks
import updatesheet.UpdateBottomSheet

/**
 * Abstract base for drawer screens: subclasses supply viewModel. The activity passes itself as the
 * callbacks object to UpdateBottomSheet and VersionComparator, so their dismiss and install
 * actions come back to onUpdateDismissed and checkAppUpdate here.
 */
abstract class DrawerBaseActivity : BaseActivity(), DrawerCallbacks {

    /* -------------------------------------------------------------------------------------------- */
    /*  ViewModel                                                                                    */
    /* -------------------------------------------------------------------------------------------- */
    abstract val viewModel: HomeViewModel
    /* ---------------------------------------------------------------------------------------- */
    /*  Views                                                                                    */
    /* ---------------------------------------------------------------------------------------- */
    @JvmField
    protected var rootLayout: View? = null

    /**
     * Passed to the drawer toggle in setupDrawerToggle; it may be null, and initViews replaces it
     * even with null.
     */
    @JvmField
    protected var toolbar: Toolbar? = null

    /**
     * Stays null until setDrawerLayout or initViews supplies one; closeDrawer, the guest sign-up
     * click and the option click handler skip closing while it is null.
     */
    private var drawerLayout: DrawerLayout? = null

    /**
     * Holds the unknown-sources prompt sheet built by checkForAppUpdate, and only while that
     * prompt is in play. onUpdateDismissed and checkAppUpdate test it to tell this prompt apart
     * from the update sheet kept in viewModel.flowSubscription.
     */
    protected var updateBottomSheet: UpdateBottomSheet? = null

    /**
     * A new adapter replaces this on every setupDrawerOptions call, so after refreshUserUi it
     * points at the latest one.
     */
    @JvmField
    protected var drawerAdapter: DrawerAdapter? = null

    /**
     * Set only through setBinding, and it is lateinit: initViews, onResume and every header method
     * throw if they run before setBinding.
     */
    private lateinit var binding: DrawerHeaderBinding

    /* ---------------------------------------------------------------------------------------- */
    /*  Login Model                                                                                    */
    /* ---------------------------------------------------------------------------------------- */
    @JvmField
    protected var tutorDetails: TutorLoginDetails? = null

    /**
     * resolveUserType fills this field and the tutor, parent and guest detail fields only for the
     * type it matches. Details of the other types keep whatever they held before.
     */
    @JvmField
    protected var studentDetails: StudentLoginDetails? = null

    @JvmField
    protected var parentDetails: ParentLoginDetails? = null

    @JvmField
    protected var guestDetails: GuestLoginDetails? = null

    /* ---------------------------------------------------------------------------------------- */
    /*  Current User (type + data source)                                                                                   */
    /* ---------------------------------------------------------------------------------------- */
    @JvmField
    protected var currentUserType: UserType2? = null


    /* ---------------------------------------------------------------------------------------- */
    /*  Offline Support                                                                                   */
    /* ---------------------------------------------------------------------------------------- */
    private var offlineManager: OfflineManager? = null

    // ====================================================================
    // ✅ Permission Result
    // ====================================================================
    override fun onPermissionUseCaseResult(
        result: PermissionUseCase
    ) {
        // Only Request results are handled here. When granted, the unknown-sources dialog opens
        // for the current org details, or nothing happens if there are none. When denied, a
        // storage warning is shown instead.
        if (result is PermissionUseCase.Request) {
            if (result.isGranted) {
                viewModel.getOrganizationDetails()?.let {
                    showUnknownSourcesDialog(it)
                }
            } else {
                showWarningMessage(getString(R.string.storage_permission_required))
            }
        }

        // The base class sees every result, Request or not, after the drawer's own handling.
        super.onPermissionUseCaseResult(result)
    }

    /**
     * Opens the payments screen for a tutor, or for a parent once a student is linked.
     */
    protected fun openPaymentsScreen() {
        // A parent reaches payments only with at least one linked student, otherwise a warning
        // shows. Tutors go straight in, and any other user type gets neither the screen nor a
        // message.
        if (viewModel.isCurrentUserParent()) {
            if (viewModel.isAnyParentStudentLinked()) {
                startActivity(Intent(this, PaymentsActivity::class.java))
            } else {
                showWarningMessage(getString(R.string.please_link_student_first))
            }
        } else if (viewModel.isCurrentUserTutor()) {
            startActivity(Intent(this, PaymentsActivity::class.java))
        }
    }


    /**
     * Opens the SMS recharge screen (tutor only).
     */
    protected fun openSmsRecharge() {
        // Non-tutors get no screen and no message.
        if (viewModel.isCurrentUserTutor()) {
            startActivity(
                Intent(this, SmsRechargeActivity::class.java)
            )
        }
    }

    /**
     * Sends a WebEngage event; adds tutor_id for tutors and tab_name when given.
     */
    private fun triggerWebEngageEvent(
        eventName: String,
        extraParam: String?
    ) {
        // Any exception while building or sending the event is logged and swallowed, so an
        // analytics failure never stops the click that triggered it.
        try {
            val params = HashMap<String, Any>()
            if (viewModel.isCurrentUserTutor()) {
                // The tutor id is added only when a current user exists; tab_name is added only
                // when a non-null extraParam is given.
                viewModel.getCurrentUser()?.let { params["tutor_id"] = it.id }
            }

            if (extraParam != null) {
                params["tab_name"] = extraParam
            }

            WebEngageCentrailzedEvents.triggerWebEngageEvent(eventName, params, this)
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    // ====================================================================
    // LIFECYCLE
    // ====================================================================


    protected fun refreshUserUi() {
        // The order matters: the header, options and revolve text all read the user type and
        // details that resolveUserType sets first.
        resolveUserType()
        bindUserDetails()
        setupDrawerOptions()
        updateRevolveState()
    }

    /**
     * Refreshes only the header picture, using the view model's current profile picture URL, and
     * passes an empty URL with the name when that URL is empty. Guests and an unresolved type get
     * no change, because no user model is picked for them.
     */
    protected fun updateUserHeader() {
        val userModel: UserBaseModel? = when (currentUserType) {
            UserType2.TUTOR -> tutorDetails?.user
            UserType2.STUDENT -> studentDetails?.user
            UserType2.PARENT -> parentDetails?.user
            else -> null
        }
        if (userModel != null) {
            if (viewModel.currentUserProfilePicUrl.isNotEmpty()) {
                ViewUtils.setProfileImage(
                    binding.civDp,
                    viewModel.currentUserProfilePicUrl,
                    userModel.name
                )
            } else {
                ViewUtils.setProfileImage(
                    binding.civDp,
                    "",
                    userModel.name
                )
            }
        }
    }

    override fun allowsBackNavigation(): Boolean {
        return false
    }

    // ====================================================================
    // INITIALIZATION
    // ====================================================================
    /* -------------------------------------------------------------------------------------------- */
    /*  Init Views                                                                                    */
    /* -------------------------------------------------------------------------------------------- */
    fun setDrawerLayout(drawerLayout: DrawerLayout?) {
        this.drawerLayout = drawerLayout
    }

   protected fun setRootLayout(view: View?){
        this.rootLayout = view
    }

    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    protected fun showUnknownSourcesDialog(organizationDetails: OrganizationDetails) {

        // A fresh dialog is built on each call; its only button sends the user to the
        // unknown-sources settings through apkInstallLauncher.
        val alertDialog = AlertDialog.Builder(this)
            .setCancelable(true)
            .setMessage(getString(R.string.enable_install_unknown_sources))
            .setPositiveButton(
                getString(R.string.settings_caps)
            ) { di: DialogInterface, i: Int ->
                openUnknownSourcesSettings(
                    di,
                    i
                )
            }
            .create()

        alertDialog.setOnCancelListener { dialog: DialogInterface ->
            dismissDialog(
                alertDialog, dialog
            )
        }

        // The dialog appears only while this app may not install packages. Once allowed, the
        // download of the org's latest APK starts at once instead.
        if (!VersionComparator.canInstallUnknownApps()) {
            alertDialog.show()
        } else {
            VersionComparator.downloadAndInstallApk(
                organizationDetails.latestApkVersion,
                organizationDetails.apkURL,
                viewModel.flowSubscription,
                this,
                this
            )
        }
    }

    /**
     * Builds the settings intent for letting this app install packages and launches it through
     * apkInstallLauncher, whose result restarts the download in onApkUpdateResult. The
     * DialogInterface and button index are ignored.
     */
    private fun openUnknownSourcesSettings(di: DialogInterface, i: Int) {
        val intent: Intent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the per-app unknown-sources screen exists; older versions fall back
            // to the general security settings.
            intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        } else {
            intent = Intent(
                Settings.ACTION_SECURITY_SETTINGS,
                Uri.parse("package:$packageName")
            )
        }
        // Both branches end with the package URI as data, which points the per-app settings screen
        // at this app.
        intent.setData(Uri.parse("package:$packageName"))
        apkInstallLauncher.launch(intent)
    }

    private fun dismissDialog(alertDialog: AlertDialog, dialog: DialogInterface) {
        alertDialog.dismiss()
    }

/**
 * Fills the header for the resolved user type. Views are shown or hidden only inside each branch,
 * so a view a branch does not touch keeps the state from the previous call, for example after
 * onResume.
 */
protected fun bindUserDetails() {
        binding.rlShareOnFb.visibility = (viewModel.getOrganizationDetails()?.let { it.isShareOnFacebookVisible.isYes() }).toVisibleOrGone()
        // Guest handling runs after the share row is set, so a guest never sees share-on-Facebook,
        // whatever the org flag says.
        if (currentUserType == UserType2.GUEST) {
            binding.llGuestLogin.visibility = View.VISIBLE
            binding.rlShareOnFb.visibility = View.GONE
        }

        if (currentUserType == UserType2.TUTOR) {
            val userModel = tutorDetails?.user
            if (userModel != null) {
                binding.tvName.text = userModel.name
                ViewUtils.setProfileImage(
                    binding.civDp,
                    userModel.imageUrl,
                    userModel.name
                )
            }
            binding.llChangeStudent.visibility = View.GONE
            // Smart casting after the null-or-empty check makes userModel non-null in the else
            // branch below.
            if (userModel?.bio.isNullOrEmpty()) {
                binding.tvAboutUser.visibility = View.GONE
            } else {
                binding.tvAboutUser.visibility = View.VISIBLE
                binding.tvAboutUser.text = userModel.bio
            }

            // A sub-admin gets the purple label with the sub-admin text; no branch here resets the
            // label for other tutors.
            if (userModel?.isSubAdmin.isYes()) {
                binding.tvLabel.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_rounded_purple
                )
                binding.tvLabel.text = getString(R.string.sub_admin)
            }

            // Faculty premium hides both premium views. An active premium (status 1) shows the pro
            // info with the expiry formatted as the renew date. Any other state offers the
            // purchase row.
            if (tutorDetails?.premiumType.equals("faculty")) {
                binding.rlPurchasePremium.visibility = View.GONE
                binding.llTutorProInfo.visibility = View.GONE
            } else if (tutorDetails?.premiumStatus == 1) {
                binding.llTutorProInfo.visibility = View.VISIBLE
                val renewDate = tutorDetails?.premiumExpiry
                    ?.toLong()
                    ?.let {
                        DateUtils2.dateFormatter.formatTimestamp(
                            it,
                            DateUtils2.EXPIRY_DATE_FORMAT
                        )
                    }
                binding.tvRenewDate.text = renewDate
                binding.rlPurchasePremium.visibility = View.GONE
            } else {
                binding.llTutorProInfo.visibility = View.GONE
                binding.rlPurchasePremium.visibility = View.VISIBLE
            }
        } else if (currentUserType == UserType2.STUDENT) {
            val userModel = studentDetails?.user
            // With hideStudentName on, the name is blanked only when a user model exists; with no
            // user model the name becomes null.
            if (userModel != null && ValmeraApplication.hideStudentName.isYes()) {
                binding.tvName.text = ""
            } else {
                binding.tvName.text = userModel?.name
            }
            if (userModel != null) {
                ViewUtils.setProfileImage(
                    binding.civDp,
                    userModel.imageUrl,
                    userModel.name
                )
            }
            binding.llChangeStudent.visibility = View.GONE
            if (userModel != null) {
                if (userModel.bio.isNullOrEmpty()) {
                    binding.tvAboutUser.visibility = View.GONE
                } else {
                    binding.tvAboutUser.visibility = View.VISIBLE
                    binding.tvAboutUser.text = userModel.bio
                }
            }

            binding.llTutorProInfo.visibility = View.GONE
            binding.rlPurchasePremium.visibility = View.GONE
        } else if (currentUserType == UserType2.PARENT) {
            val userModel = parentDetails?.user
            if (userModel != null) {
                binding.tvName.text = userModel.name
            }
            if (userModel != null) {
                ViewUtils.setProfileImage(
                    binding.civDp,
                    userModel.imageUrl,
                    userModel.name
                )
            }
            // Parents always see the change-student row; the about text then names the child being
            // viewed, if one is selected and found in the children list.
            binding.llChangeStudent.visibility = View.VISIBLE
            binding.llTutorProInfo.visibility = View.GONE
            binding.rlPurchasePremium.visibility = View.GONE
            val students = viewModel.buildParentLoginDetails().children
            val selectedChild = findSelectedChild(students)
            if (selectedChild != null) {
                ViewUtils.setProfileImage(
                    binding.civStudentDp,
                    selectedChild.imageUrl,
                    selectedChild.name
                )
                binding.tvAboutUser.text =
                    getString(R.string.currently_viewing_student, selectedChild.name)
            }
        } else if (currentUserType == UserType2.GUEST) {
            val userModel = guestDetails?.user
            if (userModel != null) {
                binding.tvName.text = userModel.name
                ViewUtils.setProfileImage(
                    binding.civDp,
                    userModel.imageUrl,
                    userModel.name
                )
            }
            binding.llChangeStudent.visibility = View.GONE
            binding.llGuestSignUp.visibility = View.VISIBLE
            // The sign-up listener is set again on every bind, each one replacing the last.
            binding.btSignUp.setOnClickListener {
                onGuestSignupClick(
                    it
                )
            }

            if (userModel?.bio.isNullOrEmpty()) {
                binding.tvAboutUser.visibility = View.GONE
            } else {
                binding.tvAboutUser.visibility = View.VISIBLE
                binding.tvAboutUser.text = userModel.bio
            }
            binding.llTutorProInfo.visibility = View.GONE
            binding.rlPurchasePremium.visibility = View.GONE
        }
    }


    /**
     * The view argument is unused. An analytics event fires first, with any error logged, then the
     * drawer closes and the deeplink opens the login or registration screen at level_0 for the
     * guest user type.
     */
    protected fun onGuestSignupClick(view: View) {
        try {
            val params = HashMap<String, Any>()
            WebEngageCentrailzedEvents.triggerWebEngageEvent("guest_signup_click", params, this)
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }

        drawerLayout?.closeDrawers()
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.navigate(
            this, deeplinkModel, AppConstants.UserType2.GUEST.value
        )


    }

    /**
     * Both launchers are registered as property initializers, during construction, because
     * registerForActivityResult must run before the activity is started.
     */
    @JvmField
    protected val unknownSourcesLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
    { this.handleUnknownSourcesResult(it) } )

    /**
     * Used by the unknown-sources dialog; a RESULT_OK from settings leads to onApkUpdateResult.
     */
    @JvmField
    var apkInstallLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
    { this.onApkUpdateResult(it) } )

    /**
     * On RESULT_OK the prompt sheet is dismissed and its reference cleared, so a later
     * checkAppUpdate no longer sends the user back to settings.
     */
    fun handleUnknownSourcesResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (updateBottomSheet != null) {
                updateBottomSheet!!.dismiss()
                updateBottomSheet = null
            }
        }
    }

/**
 * Restarts the download with the org's latest APK version and URL after the settings screen
 * returns RESULT_OK; other result codes do nothing.
 */
fun onApkUpdateResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            VersionComparator.downloadAndInstallApk(
                viewModel.getOrganizationDetails()?.latestApkVersion,
                viewModel.getOrganizationDetails()?.apkURL,
                viewModel.flowSubscription,
                this,
                this
            )
        }
    }

/**
 * Sharing and rating both just open the app's store page through openAppStore.
 */
fun onShareAppClick(view: View) {
        openAppStore()
    }
    fun onRateAppClick(view: View) {
        openAppStore()
    }

    fun onChildSwitchClick(view: View) {
        showChildrenSelector()
    }

    fun onDrawerCloseClick(view: View) {
        closeDrawer()
    }
    /**
     * Re-runs the update decision with the org's force-update flag, leaving isPermissionRequested
     * false, which always creates the update sheet in handleUpdate.
     */
    fun onForceUpdateClick(view: View) {
        viewModel.getOrganizationData()?.let {
            handleUpdate(
                it.isForceUpdateAPKEnabled
            )
        }
    }
    /**
     * Registers every LiveData observer this drawer needs; initViews calls it once, so the
     * observers last for the activity's lifecycle.
     */
    private fun observeViewModel() {

        viewModel.getUserDetailsResponseLiveData()
            .observe(
                this
            ) { dataResource ->
                when (dataResource.status) {
                    ResourceStatus.LOADING -> showLoading()
                    // A successful user-details load makes students sync offline content through
                    // the OfflineManager that initViews stores.
                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        if (viewModel.isCurrentUserStudent()) {
                            println("Offline Sync: Drawer Base Activity")
                            viewModel.syncOfflineContent(
                                offlineManager
                            )
                        }
                    }

                    ResourceStatus.ERROR -> hideLoading()
                    else -> {}
                }
            }

        // Only a true maintenance value triggers a refresh; false and null are ignored.
        viewModel.getMaintenanceLiveData().observe(
            this
        ) { maintenance: Boolean? ->
            if (maintenance != null && maintenance == true) {
                refreshUserUi()
            }
        }


        viewModel.getOrgDetailsLiveData()
            .observe(
                this
            ) { dataResource ->
                when (dataResource.status) {
                    ResourceStatus.SUCCESS -> {
                        // The session token is fetched only until the application-wide flag
                        // reports it fetched.
                        if (!ValmeraApplication.isSessionTokenFetched) {
                            viewModel.fetchSessionToken()
                        }
                        if (dataResource.data != null &&
                            dataResource.data.orgDetailsData != null &&
                            dataResource.data.orgDetailsData.organizationDetails != null
                        ) {
                            val isWebSocketEnabled =
                                dataResource.data.orgDetailsData.organizationDetails.isWebSocketEnabled
                            // The logged-in session is refreshed when the org asks for a socket on
                            // load or the user is a tutor, and it passes the org's websocket flag.
                            // The tutor case applies only inside the outer null checks.
                            if ((dataResource.data.orgDetailsData != null &&
                                        dataResource.data.orgDetailsData.organizationDetails != null &&
                                        dataResource.data.orgDetailsData.organizationDetails.initSocketOnLoad.isYes()) || viewModel.isCurrentUserTutor()
                            ) {
                                viewModel.refreshLoggedInSession(isWebSocketEnabled)
                            }
                        }
                        if (dataResource.data != null &&
                            dataResource.data.orgDetailsData != null &&
                            dataResource.data.orgDetailsData.organizationDetails != null
                        ) {
                            // App-sharing handling and the update check both need non-null
                            // organization details.
                            viewModel.handleAppSharing(dataResource.data.orgDetailsData.organizationDetails)
                            checkForAppUpdate(dataResource.data.orgDetailsData.organizationDetails)
                        }

                        if (viewModel.isCurrentUserStudent()) {
                            // Students get active surveys only when the org enables surveys and
                            // the launching intent lacks the OPEN_TRIAL_CLASS_REQUEST extra.
                            if (dataResource.data?.orgDetailsData?.organizationDetails?.surveyEnabled.isYes() && !intent.hasExtra(
                                    "OPEN_TRIAL_CLASS_REQUEST"
                                )
                            ) {
                                viewModel.fetchActiveSurveys()
                            }
                        }

                        if (viewModel.isCurrentUserTutor()) {
                            // Tutors fetch terms only when the org asks for the accepted-terms
                            // dialog; the terms observer below then shows the sheet.
                            if (dataResource.data?.orgDetailsData?.organizationDetails?.showTCAcceptedDialog.isYes()
                            ) {
                                viewModel.fetchTermsAndConditions()
                            }
                        }
                    }

                    else -> {}
                }
            }

        // The terms the tutor is asked to accept show in the terms sheet.
        viewModel.getTermsLiveData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS && resource.data?.data != null) {
                // The sheet gets a StateView whose loading and retry hooks do nothing, so the
                // drawer shows no spinner for it.
                TermsBottomSheetFragment(vmFactory, object : StateView {
                    override fun showLoading() {}
                    override fun hideLoading() {}
                    override fun onRetry() {}
                }).show(supportFragmentManager, "TERMS")
            }
        }

        viewModel.getSurveysLiveData()
            .observe(
                this
            ) { resource ->
                when (resource.status) {
                    // The spinner is suppressed while a permission request is on screen, so it
                    // does not cover the permission prompt.
                    ResourceStatus.LOADING -> if (!isPermissionRequestedShown()) {
                        showLoading()
                    }

                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        // A survey result carrying a deeplink navigates there as the current user
                        // type.
                        if (resource.data != null && resource.data.deeplink != null) {
                            DeeplinkNavigator.navigate(
                                this, resource.data.deeplink,
                                viewModel.currentUserType
                            )
                        }
                    }

                    ResourceStatus.ERROR -> {
                        hideLoading()
                        val error = resource.error
                        // Only ResourceError carries a server response; its message is shown when
                        // present, and other errors just hide the spinner.
                        if (error is ResourceError) {
                            val retrofitError = error.errorResponse
                            if (retrofitError?.errorMessage != null) {
                                showWarningMessage(retrofitError.errorMessage)
                            }
                        }
                    }

                    else -> {}
                }
            }

        // A deeplink delivered at app launch is followed without a user type argument; null values
        // are ignored.
        viewModel.getAppLaunchDeepLinkLiveData().observe(
            this, object : Observer<DeeplinkModel?> {
                override fun onChanged(deeplinkModel: DeeplinkModel?) {
                    if (deeplinkModel != null) {
                        DeeplinkNavigator.navigate(
                    this@DrawerBaseActivity,
                            deeplinkModel
                        )
                    }
                }
            })
    }

    fun onChildSelected(
        fragment: ChildSelectorFragment,
        selectedModel: StudentBaseModel
    ) {
        // Picking a different child stores its id and restarts from LoginLandingActivity so
        // everything reloads for that child. Picking the child already viewed just closes the
        // selector.
        if (viewModel.parentCurrentViewingStudentId != selectedModel.studentId) {
            viewModel.setParentCurrentViewingStudentId(selectedModel.studentId)
            startActivity(LoginLandingActivity.createIntent(this))
        } else {
            fragment.dismiss()
        }
    }

    /**
     * Cancelling the selector sends the parent to link another student.
     */
    protected fun onChildSelectionCancelled(fragment: ChildSelectorFragment) {
        fragment.dismiss()
        openSearchStudent()
    }

    protected fun closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout!!.closeDrawers()
        }
    }

    /**
     * Runs only in builds whose is_apk string resource reads yes, so other builds skip
     * self-updating.
     */
    private fun checkForAppUpdate(organizationDetails: OrganizationDetails) {
        if ((getString(
                R.string.is_apk
            )).isYesString()) {
            // A newer version with a non-empty APK URL shows the update label and goes through
            // handleUpdate with isPermissionRequested true.
            if ((VersionComparator.compareVersions(
                        organizationDetails.latestApkVersion,
                        CredentialProvider.versionName
                    )).isYes() && organizationDetails.apkURL.isNotEmpty()) {
                binding.llUpdateLabel.visibility = View.VISIBLE
                handleUpdate(organizationDetails.isForceUpdateAPKEnabled, true)
            } else if (!VersionComparator.canInstallUnknownApps()
                && viewModel.isPermissionPopupDue
            ) {
                val title = getString(R.string.allow_to_auto_update)
                val subText = getString(R.string.allow_app_install_from_this_source)
                // Keeping the sheet in updateBottomSheet is what marks it as the unknown-sources
                // prompt for onUpdateDismissed and checkAppUpdate.
                updateBottomSheet = UpdateBottomSheet.newInstance(
                    title,
                    subText,
                    null,
                    R.raw.unknown_source,
                    this,
                    AppConstants.YesNo.NO.value,
                    true
                )
                if (updateBottomSheet != null) {
                    updateBottomSheet!!.showSheet(
                        BatchMode::class.java.simpleName,
                        this
                    )
                }
            }
        }
    }
    /**
     * The toggle links the toolbar's navigation icon with the drawer; on open and close it
     * invalidates the options menu so it is rebuilt, and resyncs the icon.
     */
    private fun setupDrawerToggle() {
        val drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                invalidateOptionsMenu()
                syncState()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                invalidateOptionsMenu()
                syncState()
            }
        }
        drawerLayout?.addDrawerListener(drawerToggle)
        // The first syncState matches the icon to the drawer's current state before any open or
        // close event.
        drawerToggle.syncState()
        // The options list stops taking part in nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(binding.rvDrawerOptions, false)
    }
    /**
     * A viewing id of -1 means no child is chosen; otherwise the first child with that student id
     * is returned, or null when none matches.
     */
    private fun findSelectedChild(students: ArrayList<StudentBaseModel>): StudentBaseModel? {
        if (viewModel.parentCurrentViewingStudentId == -1) {
            return null
        }
        for (model in students) {
            if (model.studentId == viewModel.parentCurrentViewingStudentId) {
                return model
            }
        }
        return null
    }

    /**
     * A dismissed unknown-sources prompt records the popup time, which feeds isPermissionPopupDue.
     * A dismissed update sheet that came with a permission request turns off the flexible popup
     * and records when. In both cases the reference is cleared.
     */
    override fun onUpdateDismissed() {
        if (updateBottomSheet != null) {
            viewModel.savePermissionPopupTime()
            updateBottomSheet = null
        } else if (viewModel.flowSubscription != null) {
            if (viewModel.isPermissionRequested) {
                viewModel.dataManager?.setFlexibleUpdatePopupEnabled(false)
                viewModel.dataManager?.setFlexibleUpdatePopupLastTiming(System.currentTimeMillis())
            }
            viewModel.setFlowSubscription(null)
        }
    }
    /**
     * Decides between a silent install and an update sheet. isPermissionRequested is true from
     * checkForAppUpdate and false from the update button.
     */
    protected fun handleUpdate(
        isForceUpdate: Int,
        isPermissionRequested: Boolean = false
    ) {
        viewModel.setPermissionRequested(isPermissionRequested)
        // The optional-update flag is true only for an update that is not forced and came with
        // isPermissionRequested true.
        viewModel.getOptionalUpdateLiveData().value = isForceUpdate.isNoValue() && isPermissionRequested

        // With auto-update enabled, install permission and storage permission, a non-forced update
        // downloads at once and returns without any sheet.
        if (isForceUpdate.isNoValue() && viewModel.dataManager?.isApkAutoUpdateEnabled == true) {
            if (VersionComparator.canInstallUnknownApps()
                && hasPermission(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                VersionComparator.downloadAndInstallApk(
                    viewModel.dataManager?.latestAPKVersion,
                    viewModel.dataManager?.apkURL, viewModel.flowSubscription, this, this
                )
                return
            }
        }

        // && binds tighter than ||, so the sheet opens when a non-forced flexible popup is due,
        // when the update is forced, or when isPermissionRequested is false. Example: the update
        // button passes false, so a sheet is always created.
        if (isForceUpdate.isNoValue() && viewModel.isFlexibleUpdatePopupDue || isForceUpdate.isYes() || isPermissionRequested.isFalseOrNull()
        ) {
            // The sheet is kept in the view model, where onUpdateDismissed and checkAppUpdate find
            // it later.
            viewModel.setFlowSubscription(
                VersionComparator.createUpdateSheet(
                    isForceUpdate, this, this, false
                )
            )
            if (viewModel.flowSubscription != null) {
                viewModel.flowSubscription?.showSheet(DrawerBaseActivity::class.java.name, this)
            }
        }
    }

    /**
     * Four collectors run in lifecycleScope until the activity is destroyed, each reacting only to
     * non-null or true values from LoginManagerSingleton.
     */
    private fun startFlowCollectors() {
        lifecycleScope.launch {
            LoginManagerSingleton.INSTANCE.orgDetailsResponse.collect(object : FlowCollector<OrgDetailsResponse?> {
                override suspend fun emit(orgDetailsResponse: OrgDetailsResponse?) {
                    if (orgDetailsResponse != null) {
                        viewModel.handleOrgDetailsToolbar(orgDetailsResponse)
                    }
                }
            })
        }
        lifecycleScope.launch {
            LoginManagerSingleton.INSTANCE.userLoginDetailsResponse.collect(object :
                FlowCollector<AllUserData?> {
                override suspend fun emit(userLoginDetails: AllUserData?) {
                    if (userLoginDetails != null) {
                        viewModel.handleAllUserData(userLoginDetails)
                    }
                }
            })
        }
        lifecycleScope.launch {
            // An error flag of true for org or user details triggers a new fetch; false and null
            // are ignored.
            LoginManagerSingleton.INSTANCE.orgDetailsResponseErrorState.collect(object : FlowCollector<Boolean?> {
                override suspend fun emit(isError: Boolean?) {
                    if (isError == true) {
                        viewModel.fetchOrgDetails()
                    }
                }
            })
        }
        lifecycleScope.launch {
            LoginManagerSingleton.INSTANCE.userDetailsResponseErrorState.collect(object : FlowCollector<Boolean?> {
                override suspend fun emit(isError: Boolean?) {
                    if (isError == true) {
                        viewModel.fetchUserDetails()
                    }
                }
            })
        }
    }

    /**
     * Wires the header rows to the click handlers above; initViews calls this once per binding.
     */
    private fun setupClickListeners() {
        binding.rlShareOnFb.setOnClickListener { view -> onShareAppClick(view) }
        binding.llGuestLogin.setOnClickListener { view -> onGuestSignupClick(view) }
        binding.llChangeStudent.setOnClickListener { view -> onChildSwitchClick(view) }
        binding.rlPurchasePremium.setOnClickListener { view -> onDrawerCloseClick(view) }
        binding.btnUpdate.setOnClickListener { view -> onForceUpdateClick(view) }
    }
    override fun onResume() {
        super.onResume()
        // Rebinds the header, options and revolve text on every resume, so changes made on other
        // screens show up.
        refreshUserUi()
    }

    protected fun showChildrenSelector() {
        // With no children list, no selector opens. Otherwise every child is marked signed up
        // before the list is passed to the selector as param_list.
        val list = viewModel.buildParentLoginDetails().children ?: return
        for (child in list) {
            child.signedUp = 1
        }
        val selectorFragment = ChildSelectorFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "param_list",
            list
        )

        selectorFragment.arguments = bundle
        selectorFragment.setCallbacks(
            {
                    selectedModel: StudentBaseModel? ->
                selectedModel?.let {
                    onChildSelected(
                        selectorFragment,
                        it
                    )
                }
            },
            {
                onChildSelectionCancelled(
                    selectorFragment
                )
            })
        selectorFragment.show(supportFragmentManager, ChildSelectorFragment.fragmentTag())
    }

    protected fun openSearchStudent() {
        val intent = Intent(
            this,
            SearchStudentActivity::class.java
        )
        // The extra lets the search screen go back, as it is opened from inside the drawer.
        intent.putExtra("param_can_go_back", true)
        startActivity(intent)
    }

    protected fun openAppStore() {
        // The org's app URL wins when it is non-empty; otherwise the Play Store listing for this
        // package opens.
        val appUrl = viewModel.getOrganizationData()?.appUrl
        if (!appUrl.isNullOrEmpty()) {
            ErrorLogger.openUrl(
                this, appUrl
            )
        } else {
            ErrorLogger.openUrl(
                this, "https://play.google.com/store/apps/details?id=" +
                        getApplicationContext().packageName
            )
        }
    }
/**
 * Called back from the sheets. When the unknown-sources prompt is open and installs are still
 * blocked, the settings screen opens through unknownSourcesLauncher. Otherwise, when an update
 * sheet is open, the APK download path starts.
 */
override fun checkAppUpdate() {
        if (updateBottomSheet != null && !VersionComparator.canInstallUnknownApps()) {
            val intent: Intent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            } else {
                intent = Intent(
                    Settings.ACTION_SECURITY_SETTINGS,
                    Uri.parse("package:$packageName")
                )
            }
            intent.setData(Uri.parse("package:$packageName"))
            unknownSourcesLauncher.launch(intent)
        } else if (viewModel.flowSubscription != null) {
            viewModel.getOrganizationData()?.let { startApkDownload(it) }
        }
    }
    /**
     * setBinding must run before this, because binding.root and every header method read the
     * lateinit binding.
     */
    protected open fun initViews(drawerLayout:DrawerLayout?, toolbar: Toolbar?) {
        // A null drawer layout leaves any earlier one in place, while the toolbar is always
        // replaced.
        if(drawerLayout != null) setDrawerLayout(drawerLayout)
        setToolbar(toolbar)
        setRootLayout(binding.root)
        // The user type is resolved before the header and options are bound, as both read
        // currentUserType and the detail fields.
        resolveUserType()
        setupDrawerToggle()
        bindUserDetails()
        setupDrawerOptions()
        setupClickListeners()
        observeViewModel()
        startFlowCollectors()

        // Unless the application already prefetched login details, only the org or user details
        // the singleton still lacks are fetched.
        if (!ValmeraApplication.isLoginDetailsPrefetched) {
            if (LoginManagerSingleton.INSTANCE.orgDetailsResponse.value == null) {
                viewModel.fetchOrgDetails()
            }
            if (LoginManagerSingleton.INSTANCE.userLoginDetailsResponse.value == null) {
                viewModel.fetchUserDetails()
            }
        }
        if (viewModel.isCurrentUserTutor() && viewModel.isTutorPremium()) {
            viewModel.fetchTutorPremiumDetails()
        }
        // The offline manager comes from the application and is used by the student offline sync
        // in the user-details observer.
        offlineManager = (application as ValmeraApplication).getOfflineManager()
    }

    /**
     * Rebuilds the options list, its adapter and the app icon from the current org details;
     * refreshUserUi calls this again on each resume.
     */
    fun setupDrawerOptions() {
        binding.rvDrawerOptions.setHasFixedSize(true)
        binding.rvDrawerOptions.setLayoutManager(LinearLayoutManager(this))
        drawerAdapter = DrawerAdapter(
            this,
            viewModel.getOrganizationDetails()
        )
        drawerAdapter!!.setOnOptionClickListener(object : DrawerAdapter.OptionClickListener {
            override fun onOptionClicked(model: DrawerOptionsModel?) {
                // Clicks without a deeplink skip the event and navigation, but still close the
                // drawer below.
                model?.deeplinkModel?.let { deeplinkModel ->
                    triggerWebEngageEvent(
                        "sidepanel_particular_tab_click",
                        model.displayName
                    )
                    // The fee management and recharge options open through the drawer's own checks.
                    when (deeplinkModel.screen) {
                        "SCREEN_PAYMENTS" -> openPaymentsScreen()
                        "SCREEN_SMS_RECHARGE" -> openSmsRecharge()
                        else -> DeeplinkNavigator.navigate(
                        this@DrawerBaseActivity,
                        deeplinkModel,
                        viewModel.currentUserType
                    )
                    }
                }
                drawerLayout?.closeDrawers()
            }
        })
        binding.rvDrawerOptions.setAdapter(drawerAdapter)
        // The org's app icon loads into the header, with the launcher icon as fallback.
        ViewUtils.loadImage(
            binding.ivAppIcon,
            viewModel.getOrganizationDetails()?.appIconUrl,
            ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
        )
    }

    private fun updateRevolveState() {
        // ResourceStatus 1 turns on the revolving text and player watermark; any other value turns both
        // off.
        if (viewModel.getRevolveTextStatus() == 1) {
            // The revolving text is the user's name followed by a colon and the mobile number, or
            // the email when the mobile is empty.
            val currentUser = viewModel.getCurrentUser()
            var name = currentUser?.name.orEmpty()
            // Names over 10 characters keep their first 9: a 12-character name becomes 9
            // characters, while a 10-character name stays whole.
            if (name.length > 10) {
                name = name.substring(0, 9)
            }

            name += if (!currentUser?.mobile.isNullOrEmpty()) {
                ":" + currentUser?.mobile
            } else {
                ":" + currentUser?.email
            }

            // The revolving text and the player watermark are set through static setters, so the
            // state carries over to every screen that reads them.
            RevolveTextView.setRevolveText(name)
            RevolveTextView.setRevolveEnabled(true)
            ExoPlayerActivity.setWatermarkEnabled(true)
        } else {
            RevolveTextView.setRevolveEnabled(false)
            ExoPlayerActivity.setWatermarkEnabled(false)
        }
    }

     /**
      * Maps the saved user type value to a UserType2 and builds that type's login details. An
      * unmatched value leaves currentUserType and all detail fields as they were.
      */
     fun resolveUserType() {
        val savedType = viewModel.currentUserType
        if (savedType == AppConstants.UserType2.TUTOR.value) {
            this.currentUserType = AppConstants.UserType2.TUTOR
            tutorDetails = viewModel.buildTutorLoginDetails()
        } else if (savedType == AppConstants.UserType2.STUDENT.value) {
            this.currentUserType = AppConstants.UserType2.STUDENT
            studentDetails = viewModel.buildStudentLoginDetails()
        } else if (savedType == AppConstants.UserType2.PARENT.value) {
            this.currentUserType = AppConstants.UserType2.PARENT
            parentDetails = viewModel.buildParentLoginDetails()
        } else if (savedType == AppConstants.UserType2.GUEST.value) {
            this.currentUserType = AppConstants.UserType2.GUEST
            guestDetails = viewModel.buildGuestLoginDetails()
        }
    }

    fun startApkDownload(organizationDetails: OrganizationDetails) {
        // Up to API 29 the download needs storage permission first; a denied request ends in the
        // warning from onPermissionUseCaseResult. Later versions go straight to the
        // unknown-sources dialog.
        if (Build.VERSION.SDK_INT <= 29) {
            if (hasPermission(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showUnknownSourcesDialog(organizationDetails)
            } else {
                // The granted result comes back through onPermissionUseCaseResult, which then
                // opens the unknown-sources dialog.
                requestPermission(
                    PermissionUseCase.Request(
                        1028,
                        viewModel.getPermissionEnumsList(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                )
            }
        } else {
            showUnknownSourcesDialog(organizationDetails)
        }
    }
    /**
     * Must be called before initViews and before the first onResume.
     */
    fun setBinding(binding: DrawerHeaderBinding){
        this.binding = binding

    }

    /**
     * The bottom tabs the start fetched (fetchHomeTabs, kept in LoginManagerSingleton), each
     * showing the screen of its type in [pager]; selecting a tab shows its screen.
     */
    protected fun setupHomeTabs(bottomNavigation: BottomNavigationView, pager: ViewPager) {
        // Tabs beyond the bottom bar's maximum item count are dropped, and a missing response
        // gives no tabs.
        val tabs = LoginManagerSingleton.INSTANCE.tabsResponse?.data?.tabs.orEmpty().take(bottomNavigation.maxItemCount)
        // Menu item ids are index plus one, and the listener below subtracts one; for example the
        // third tab gets id 3 and shows page 2.
        tabs.forEachIndexed { index, tab -> bottomNavigation.menu.add(Menu.NONE, index + 1, index, tab.name) }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches resumed.
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabs.size
            // A tab whose screen is not built shows an empty page.
            override fun getItem(position: Int): Fragment = createTabFragment(tabs[position]) ?: Fragment()
        }
        // Every tab's page is kept alive, so a tab left and come back to keeps what it loaded.
        pager.offscreenPageLimit = tabs.size
        bottomNavigation.setOnItemSelectedListener { item ->
            pager.currentItem = item.itemId - 1
            true
        }
    }

    /** The screen of a home tab of [tab]'s type, or null where this home has none built. */
    protected open fun createTabFragment(tab: BottomTabsResponse.BottomTab): Fragment? = when (tab.type) {
        "HOME" -> DynamicCardsFragment.newInstance(tab.query, null, false, "SCREEN_HOME")
        "TIMETABLE" -> TimetableFragment()
        else -> null
    }


    companion object {
        init {
            // Runs once when the class loads, before any drawer activity is created, enabling
            // AppCompat to load vector drawables from resources.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
