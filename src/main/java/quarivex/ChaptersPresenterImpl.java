/*
 * Loads a subject's chapters for a batch on the io scheduler and delivers them on the ui scheduler
 * to the attached ChaptersView. On a Retrofit error, the subject and batch ids go into a Bundle
 * under the Get_Chapters_API name. When onAuthTokenRefresh is called with that name, it repeats
 * the same request from those ids.
 */
package quarivex;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public class ChaptersPresenterImpl<V extends ChaptersView> extends BasePresenter<V> implements ChaptersPresenter<V> {


    @Inject
    public ChaptersPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadChapters(int subjectId, int batchId) {
        // Progress is shown before the request, and both the success path and the error path hide
        // it.
        getView().showProgress();
        getCompositeDisposable().add(getDataManager()
                .getChapters(getDataManager().getAccessToken(), subjectId, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onChaptersLoaded(response), throwable -> onChaptersError(subjectId, batchId, throwable)));
    }

    public final void onChaptersLoaded(NameIdModel response) {
        // Results that arrive after the view has detached are dropped.
        if (!isViewAttached())
            return;

        getView().hideProgress();
        getView().showChapters(response.getData().getList());
    }

    public final void onChaptersError(int subjectId, int batchId, Throwable throwable) {
        if (!isViewAttached())
            return;

        Bundle bundle = new Bundle();
        bundle.putInt("param_subject_id", subjectId);
        bundle.putInt("param_batch_id", batchId);

        // Only RetrofitException errors go to handleError with the saved ids; any other error just
        // hides progress.
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "Get_Chapters_API");

        getView().hideProgress();
    }

    @Override
    public void onAuthTokenRefresh(Bundle b, String api) {
        // Other API names are ignored, and a null api throws NullPointerException in this String
        // switch.
        switch (api) {
            case "Get_Chapters_API":
                loadChapters(b.getInt("param_subject_id"), b.getInt("param_batch_id"));

        }
    }
}
