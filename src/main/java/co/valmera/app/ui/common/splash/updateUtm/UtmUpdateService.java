package co.valmera.app.ui.common.splash.updateUtm;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.utm.UtmUpdatePresenterFactory;
import app.utm.UtmUpdateView;
import co.valmera.app.ValmeraApplication;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.AppSchedulerProvider;

/**
 * Sends the install's campaign (UTM) data the app keeps to the server, off the main thread; a
 * call refused for an expired token is sent again once the token is new (UtmPresenter).
 */
public class UtmUpdateService extends JobIntentService {

    private static final int JOB_ID = 1106;

    public UtmUpdateView presenter;

    public static void enqueue(Context context) {
        enqueueWork(context, UtmUpdateService.class, JOB_ID, new Intent());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (presenter == null) {
            // Until the DI root injects it, the presenter comes from its first-commit factory.
            presenter = UtmUpdatePresenterFactory.newInstance(
                    ValmeraApplication.getInstance().getDataManager(), new AppSchedulerProvider(), new CompositeDisposable());
        }
        presenter.injectService(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        presenter.showUpdateDialog();
    }
}
