package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds an UpdateHomeworkContract from an UpdateHomeworkPresenter via
 * AppComponent.provideHomeworkUpdatePresenter; the types are written with full package names
 * throughout.
 */
public final class HomeworkUpdateFactory implements Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkContract> {
    public final AppComponent component;
    public final Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter> provider;

    public HomeworkUpdateFactory(AppComponent appComponent, Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static HomeworkUpdateFactory create(AppComponent appComponent, Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter> presenterProvider) {
        return new HomeworkUpdateFactory(appComponent, presenterProvider);
    }

    /**
     * Static form of get() that takes the presenter directly; the component's result is routed
     * through b_2.d before it is returned to the caller.
     */
    public static co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkContract provideHomeworkUpdate(AppComponent appComponent, co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter updateHomeworkPresenter) {
        co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideHomeworkUpdatePresenter(updateHomeworkPresenter));
        return instance;
    }

    @Override
    public co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkContract get() {
        // Fetches a presenter from the provider each call, so how often one is created depends on
        // that provider.
        return provideHomeworkUpdate(this.component, (co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter) this.provider.get());
    }
}
