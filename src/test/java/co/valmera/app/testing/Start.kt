/*
 * Prepares the saved config and a signed-in student in the preferences, then runs the splash and
 * opens the activity it starts as the student home.
 */
package co.valmera.app.testing

import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.utils.AppConstants
import org.robolectric.Robolectric

/** A signed-in student of org 7 on [server] goes from the splash to the home the splash starts. */
fun studentHome(application: ValmeraApplication, server: StubServer): StudentHomeActivity {
    // Written before the splash is built, so the splash finds the server.
    SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
    application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
    application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
    application.dataManager.accessToken = "token-1"
    val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
    // The intent the splash starts is handed to StudentHomeActivity, so any extras the splash adds
    // reach the home.
    return Robolectric.buildActivity(StudentHomeActivity::class.java, awaitStarted(splash)).setup().get()
}
