/*
 * Fetches a chapter and batch's topics on the io scheduler and delivers them on the ui scheduler
 * to the attached TopicSelectionView, with the subscription held in the shared
 * CompositeDisposable. Both result handlers return early once the view has detached.
 * onAuthTokenRefresh repeats the fetch from the Bundle that onTopicsError built.
 */
package topics;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.tests.TopicsModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class TopicsPresenterImpl extends BasePresenter<TopicSelectionView> implements TopicsPresenter {

    @Inject
    public TopicsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * Tutor topics go first and other topics second, matching showTopics' parameter order.
     */
    public final void onTopicsLoaded(TopicsModel body) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().showTopics(body.getTopics().getTutorTopics() , body.getTopics().getOtherTopics());
    }


    public final void onTopicsError(int chapterId, int batchId, Throwable e) {
        if (!isViewAttached()) return;
        Bundle args = new Bundle();
        args.putInt("param_chapter_id", chapterId);
        args.putInt("param_batch_id", batchId);
        // Only RetrofitException errors go to handleError, with the chapter and batch ids in the
        // Bundle for a retry; other errors only hide loading.
        if (e instanceof RetrofitException)
            handleError((RetrofitException) e, args, "Get_Topics_API");
        getView().hideLoading();
    }

    // Loads the tutor topics and the other topics for the chapter and batch
    @Override
    public void fetchTopics(int chapterId, int batchId) {
        // getView is called with no attachment check, so the view must be attached when
        // fetchTopics runs.
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().getTestsOnline(getDataManager().getAccessToken(), chapterId, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onTopicsLoaded(response)
                        , throwable -> onTopicsError(chapterId, batchId, throwable)));
    }


    @Override
    public void onAuthTokenRefresh(Bundle bundle, String apiName) {
        // Only the topics API name triggers a refetch, reading back the keys onTopicsError wrote.
        if (apiName.equals("Get_Topics_API")) {
            this.fetchTopics(bundle.getInt("param_chapter_id"), bundle.getInt("param_batch_id"));
        }
    }

}
