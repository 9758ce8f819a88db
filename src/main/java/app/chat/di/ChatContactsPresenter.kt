/*
 * Loads the chat contact list for the attached view. The request runs on the io scheduler and
 * results arrive on the ui scheduler. The subscription is added to the shared compositeDisposable.
 * The loader is shown first and hidden on success or failure. Retrofit errors go to handleError
 * tagged "Chat_Contacts_API", and onAuthTokenRefresh repeats refreshContacts when that tag comes
 * back.
 */
package app.chat.di

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class ChatContactsPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : BasePresenter<ChatContactsListView>(dataManager, schedulerProvider, compositeDisposable), ChatContactsView {

    /**
     * Each call starts a new request, so repeated calls can leave several in flight at once.
     */
    override fun refreshContacts() {
        view.showLoader()
        this@ChatContactsPresenter.compositeDisposable.add(
            this@ChatContactsPresenter.getDataManager().getChatContacts(this@ChatContactsPresenter.getDataManager().getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ chatContactApiModel: ChatContactApiModel ->
                if (!isViewAttached) {
                    // If the view detached before the response arrived, every view call is
                    // skipped, including hideLoader.
                    return@subscribe
                }
                view.hideLoader()
                view.showContacts(chatContactApiModel.contacts)
            }) {
                if (!isViewAttached) {
                    return@subscribe
                }
                view.hideLoader()
                // Any other kind of error only hides the loader and is not passed to handleError.
                if (it is RetrofitException) {
                    // This tag must match the string onAuthTokenRefresh checks, or the request is
                    // not retried after a token refresh.
                    handleError(it, null, "Chat_Contacts_API")
                }
            })
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, apiTag: String?) {
        // Retry the contacts request once the token has been refreshed
        if ("Chat_Contacts_API" == apiTag) {
            refreshContacts()
        }
    }

    companion object
}
