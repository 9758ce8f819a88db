/*
 * Resolves ViewMarkView. Nothing is resolved at construction, and each get() fetches a
 * ViewMarkPresenter from the stored provider, hands it to the module, and returns the result after
 * a null check.
 */
package app.di3;

import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView;
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns an ViewMarkPresenter into the ViewMarkView exposed
 * by ActivityModule.provideViewMarkPresenter.
 */
public final class ViewMarkFactory implements Provider<ViewMarkView> {
    public final ActivityModule component;
    /**
     * Queried on each get(); this class holds no presenter between calls.
     */
    public final Provider<ViewMarkPresenter> provider;

    public ViewMarkFactory(ActivityModule appComponent, Provider<ViewMarkPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static ViewMarkFactory create(ActivityModule appComponent, Provider<ViewMarkPresenter> presenterProvider) {
        return new ViewMarkFactory(appComponent, presenterProvider);
    }

    /**
     * Usable directly with an existing presenter, skipping the provider.
     */
    public static ViewMarkView provideViewMark(ActivityModule appComponent, ViewMarkPresenter attendanceViewMarkPresenter) {
        // NullPointerException is thrown if the module returns null.
        ViewMarkView instance = Preconditions.checkNotNullFromProvides(appComponent.provideViewMarkPresenter(attendanceViewMarkPresenter));
        return instance;
    }

    @Override
    public ViewMarkView get() {
        return provideViewMark(this.component, this.provider.get());
    }
}
