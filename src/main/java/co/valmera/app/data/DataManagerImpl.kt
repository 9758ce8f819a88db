package co.valmera.app.data

import android.annotation.SuppressLint
import android.content.Context
import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.utils.AppConstants
import javax.inject.Inject
import javax.inject.Singleton

@SuppressLint("CheckResult")
@Singleton
class DataManagerImpl @Inject constructor(private val mContext: Context,
                                          mPreferencesHelper: PreferencesHelper,
                                          mApiHelper: ApiHelper,
                                          messageAttachmentHelper: MessageAttachmentHelper,
                                          contentHelper: ContentHelper)

    :DataManager(mPreferencesHelper, mApiHelper, messageAttachmentHelper, contentHelper){

    /**
     * Logging out clears all stored data through deleteAllData, so nothing from the previous user
     * survives into the next session, but a guest's removed token: the next sign-in sends it.
     */
    override fun setUserAsLoggedOut() {
        val guestToken = accessToken.takeIf { currentUserType == AppConstants.UserType2.GUEST.value }
        deleteAllData()
        guestToken?.let { setRemovedGuestToken(it) }
    }



}
