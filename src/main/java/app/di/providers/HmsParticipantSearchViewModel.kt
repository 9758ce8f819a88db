/*
 * Filters live-room participants by a case-insensitive name match and publishes three LiveData
 * flags for the search screen. filterParticipants stores the query and refills
 * filteredParticipants. updatePlaceholder later reads that stored query together with
 * LiveChatManager's participants, so calling it before any search treats the query as empty. Both
 * methods use setValue and so must run on the main thread. The BaseView4 methods are forwarded
 * unchanged to the injected BaseView.
 */
package app.di.providers

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livechat.LiveChatManager
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class HmsParticipantSearchViewModel @Inject constructor(
    application: Application,
    private val dataManager: DataManager,
    private val base: BaseView
) : AndroidViewModel(application), BaseView4 {

    var searchQuery = ""
        private set
    /**
     * The JVM name avoids a clash between this property's generated getter and the overridden
     * getOrganizationDetails() function; each read calls through to base again.
     */
    @get:JvmName("organizationDetailsValue")
    val organizationDetails: OrganizationDetails? get() = getOrganizationDetails()

    /**
     * Rebuilt in place on each search rather than replaced, so callers holding this list reference
     * see the new contents.
     */
    val filteredParticipants = CopyOnWriteArrayList<HMSRoomParticipants>()
    private var _searchCompleted = MutableLiveData<Boolean>()
    val searchCompleted: LiveData<Boolean>
        get() = _searchCompleted
    private var _placeholderVisible = MutableLiveData<Boolean>()
    val placeholderVisible: LiveData<Boolean>
        get() = _placeholderVisible
    private var _noResults = MutableLiveData<Boolean>()
    val noResults: LiveData<Boolean>
        get() = _noResults

    fun updatePlaceholder() {
        val lifecycleManager = LiveChatManager.getInstance()
        val participantsList = lifecycleManager.getParticipants()

        val isSingleHost = isSingleHost(participantsList)
        val isQueryEmpty = searchQuery.length == 0

        _placeholderVisible.setValue(isSingleHost && isQueryEmpty)
    }

    fun filterParticipants(searchQuery: String, liveChatHistory: CopyOnWriteArrayList<HMSRoomParticipants>) {
        val participantsList = liveChatHistory
        this.searchQuery = searchQuery

        filteredParticipants.clear()

        // A non-empty query keeps participants whose lowercased name contains the lowercased
        // query; for example "an" keeps "Dana". Participants with a null name are skipped, and the
        // query is not trimmed, so a single space counts as a real query.
        if (searchQuery.length > 0) {
            for (participant in participantsList) {
                participant.name?.let { name ->
                    if (name.lowercase(Locale.ROOT).contains(searchQuery.lowercase(Locale.ROOT))) {
                        filteredParticipants.add(participant)
                    }
                }
            }
            _noResults.setValue(filteredParticipants.isEmpty())
        } else {
            _noResults.setValue(false)
            filteredParticipants.addAll(LiveChatManager.getInstance().getParticipants())
        }

        _searchCompleted.setValue(true)
    }

    fun isSingleHost(participantsList: CopyOnWriteArrayList<HMSRoomParticipants>): Boolean {
        return participantsList.size == 1 && participantsList[0].getUserType() == 0
    }

    override fun onAuthTokenRefresh(extras: Bundle?, methodName: String?) {
        base.onAuthTokenRefresh(extras, methodName)
    }

    override fun handleError(error: RetrofitException?, extras: Bundle?, methodName: String?) {
        base.handleError(error, extras, methodName)
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun getOrgDetails(onInvite: Boolean) {
        base.getOrgDetails(onInvite)
    }

    override fun doRetry(extras: Bundle?, methodName: String?) {
        base.doRetry(extras, methodName)
    }
}
