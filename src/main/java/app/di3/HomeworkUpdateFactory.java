/*
 * Turns a HomeworkUpdatePresenter into a HomeworkUpdateView through
 * ActivityModule.provideHomeworkUpdatePresenter. The presenter is drawn from the stored provider
 * each time get() is called, and the module's result is returned after a non-null check.
 */
package app.di3;

import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.HomeworkUpdateView;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.HomeworkUpdatePresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds an UpdateHomeworkContract from an UpdateHomeworkPresenter via
 * ActivityModule.provideHomeworkUpdatePresenter; the types are written with full package names
 * throughout.
 */
public final class HomeworkUpdateFactory implements Provider<HomeworkUpdateView> {
    public final ActivityModule component;
    /**
     * No presenter is held by this class; each get() goes through this provider again.
     */
    public final Provider<HomeworkUpdatePresenter> provider;

    public HomeworkUpdateFactory(ActivityModule appComponent, Provider<HomeworkUpdatePresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Stores references only, like the constructor.
     */
    public static HomeworkUpdateFactory create(ActivityModule appComponent, Provider<HomeworkUpdatePresenter> presenterProvider) {
        return new HomeworkUpdateFactory(appComponent, presenterProvider);
    }

    public static HomeworkUpdateView provideHomeworkUpdate(ActivityModule appComponent, HomeworkUpdatePresenter updateHomeworkPresenter) {
        // NullPointerException is thrown if the module returns null, so a null HomeworkUpdateView
        // never reaches the injection site.
        HomeworkUpdateView instance = Preconditions.checkNotNullFromProvides(appComponent.provideHomeworkUpdatePresenter(updateHomeworkPresenter));
        return instance;
    }

    @Override
    public HomeworkUpdateView get() {
        return provideHomeworkUpdate(this.component, this.provider.get());
    }
}
