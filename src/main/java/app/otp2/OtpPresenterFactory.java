/*
 * Supplies SignUpViewModel instances built from four stored providers. The constructor and create
 * only keep the providers. Each get() call pulls a value from every provider, casts it to the
 * constructor's parameter type and goes through newInstance, so each call yields a new view model.
 */
package app.otp2;

import androidx.annotation.NonNull;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class OtpPresenterFactory implements Provider {
    public final Provider dataManagerProvider;
    public final Provider rxProvider;
    public final Provider apiProvider;
    public final Provider navigatorProvider;

    public OtpPresenterFactory( Provider dataManagerProvider,
                                Provider rxProvider,
                                Provider apiProvider,
                                Provider navigatorProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.rxProvider = rxProvider;
        this.apiProvider = apiProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static OtpPresenterFactory create( Provider dataManagerProvider,
                                              Provider rxProvider,
                                              Provider apiProvider,
                                              Provider navigatorProvider ) {
        return new OtpPresenterFactory(dataManagerProvider, rxProvider, apiProvider, navigatorProvider);
    }

    /**
     * Order must match the SignUpViewModel constructor: data manager, disposable container,
     * scheduler provider, view. The rxProvider and apiProvider names map to the
     * CompositeDisposable and the SchedulerProvider.
     */
    public static SignUpViewModel newInstance( DataManager dataManager,
                                               io.reactivex.disposables.CompositeDisposable rxProvider,
                                               SchedulerProvider apiProvider,
                                               BaseView navigatorProvider ) {
        return new SignUpViewModel(dataManager, rxProvider, apiProvider, navigatorProvider);
    }

    @NonNull
    @Override
    public SignUpViewModel get() {

        // Each cast throws ClassCastException if its provider yields another type.
        return newInstance((DataManager)this.dataManagerProvider.get(), (io.reactivex.disposables.CompositeDisposable)
                this.rxProvider.get(), (SchedulerProvider)this.apiProvider.get(),
                (BaseView) this.navigatorProvider.get()
        );
    }
}
