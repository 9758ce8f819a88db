package co.valmera.app.ui.common.splash.updateUtm;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

import app.utm.UtmUpdateView;
import co.valmera.app.ValmeraApplication;

/**
 * Sends the install's campaign (UTM) data the app keeps to the server, off the main thread; a
 * call refused for an expired token is sent again once the token is new (UtmPresenter).
 */
public class UtmUpdateService extends JobIntentService {

    private static final int JOB_ID = 1106;

    @Inject
    public UtmUpdateView presenter;

    public static void enqueue(Context context) {
        enqueueWork(context, UtmUpdateService.class, JOB_ID, new Intent());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ValmeraApplication.getInstance().getServiceComponent(this).injectUtmUpdateService(this);
        presenter.injectService(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        presenter.sendUtmData();
    }
}
