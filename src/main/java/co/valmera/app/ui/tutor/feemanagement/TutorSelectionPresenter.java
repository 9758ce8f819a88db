/*
 * Loads the caretaker's tutors and tracks which tutor is chosen. fetchTutors shows loading, runs
 * the request on the io scheduler and delivers the outcome on the ui scheduler to onTutorsFetched
 * or showError. Both of those return early once the view is detached. The attached view must
 * implement TutorListView, since every callback casts to it.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;

import javax.inject.Inject;

import schedulers.SchedulerProvider;

public class TutorSelectionPresenter extends BasePresenter implements TutorSelectionView {

    @Inject
    public TutorSelectionPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchTutors() {
        ((TutorListView) getView()).showLoading();

        getCompositeDisposable().add(getDataManager().getCaretakerTutors(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        this::onTutorsFetched,
                        this::showError
                ));
    }

    public final void onTutorsFetched(GetTutorsModel getTutorsModel) {
        if (!isViewAttached()) return;

        ((TutorListView) getView()).hideLoading();
        ((TutorListView) getView()).showTutors(getTutorsModel);
    }

    /**
     * Loading is hidden for every error, but only a RetrofitException goes to handleError, tagged
     * with the API name that onAuthTokenRefresh uses to retry the fetch.
     */
    public final void showError(Throwable throwable) {
        if (!isViewAttached()) return;

        ((TutorListView) getView()).hideLoading();

        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, null, "API_GET_CARETAKER_TUTORS");
    }

    /**
     * A tutor gets their own id, and every other user type gets -1, which the adapter reads as no
     * tutor marked.
     */
    @Override
    public int getSelectedTutorId() {
        if (getDataManager().getCurrentUserType() == AppConstants.UserType2.TUTOR.getValue())
            return getDataManager().getTutorId();

        return -1;
    }

    @Override
    public void onAuthTokenRefresh(Bundle bundle, String api) {
        switch (api) {
            case "API_GET_CARETAKER_TUTORS":
                fetchTutors();
                break;
        }
    }

    @Override
    public void setCaretakerTutorId2(int tutorId) {
        getDataManager().setCaretakerTutorId(tutorId);
    }
}
