/*
 * Filters meeting participants by a case-insensitive name match for the search screen. It
 * publishes whether a search finished, whether it found nothing and whether to show the
 * placeholder. filterParticipants trims and stores the query, and updatePlaceholder reads that
 * stored query with LiveChatManager2's participants, so it reflects the last search. Both use
 * setValue and must run on the main thread; the BaseView4 methods are forwarded to the injected
 * BaseView.
 */
package app.di.providers

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livechat.LiveChatManager2
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class RoomParticipantSearchViewModel @Inject constructor(
    application: Application,
    private val dataManager: DataManager,
    private val base: BaseView
) : AndroidViewModel(application), BaseView4 {

    var searchQuery = ""
        private set

    @get:JvmName("organizationDetailsValue")
    val organizationDetails: OrganizationDetails? get() = getOrganizationDetails()

    val filteredParticipants = CopyOnWriteArrayList<RoomParticipants>()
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
        val lifecycleManager = LiveChatManager2.getInstance()
        val participantsList = lifecycleManager.participants

        val isSingleHost = isSingleHost(participantsList)
        val isQueryEmpty = searchQuery.length == 0

        _placeholderVisible.setValue(isSingleHost && isQueryEmpty)
    }

    fun filterParticipants(searchQuery: String, participantsList: MutableList<RoomParticipants>) {
        // Trimming means a query of only spaces behaves like an empty one, and "  an " matches
        // "Dana" just as "an" does.
        this.searchQuery = searchQuery.trim()

        filteredParticipants.clear()

        if (this.searchQuery.length > 0) {
            // Lowercased once here instead of on each comparison inside the loop.
            val searchQueryLower = this.searchQuery.lowercase(Locale.ROOT)
            val filtered = ArrayList<RoomParticipants>()

            for (participant in participantsList) {
                participant.name?.let { name ->
                    val participantName = name.lowercase(Locale.ROOT)
                    if (participantName.contains(searchQueryLower)) {
                        filtered.add(participant)
                    }
                }
            }

            // Matches are collected first and added in one call, so filteredParticipants goes from
            // cleared straight to the full result rather than growing one item at a time.
            filteredParticipants.addAll(filtered)
        } else {
            // An empty query shows the caller's whole list, not a list fetched from
            // LiveChatManager2.
            filteredParticipants.addAll(participantsList)
        }

        // Set from the result in both branches, so an empty query over an empty list also reports
        // no results.
        _noResults.setValue(filteredParticipants.isEmpty())
        _searchCompleted.setValue(true)
    }

    /**
     * True only for exactly one participant whose user type is 0; an empty list gives false.
     */
    private fun isSingleHost(participantsList: CopyOnWriteArrayList<RoomParticipants>): Boolean {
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
