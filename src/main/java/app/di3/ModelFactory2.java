/*
 * Nothing is resolved at construction. Each get() first obtains a DashboardPresenter, then lets
 * the module turn it into the view, and finally rejects a null result.
 */
package app.di3;

import app.di.dynamicscreen.DashboardPresenter;
import app.di.dynamicscreen.DynamicScreenView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a DynamicScreenView from a DashboardPresenter through
 * ActivityModule.provideDynamicScreenPresenter.
 */
public final class ModelFactory2 implements Provider<DynamicScreenView> {
    public final ActivityModule component;
    /**
     * Called once per get(); whether consecutive calls share a DashboardPresenter is up to this
     * provider.
     */
    public final Provider<DashboardPresenter> provider;

    public ModelFactory2(ActivityModule appComponent, Provider<DashboardPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same two arguments.
     */
    public static ModelFactory2 create(ActivityModule appComponent, Provider<DashboardPresenter> presenterProvider) {
        return new ModelFactory2(appComponent, presenterProvider);
    }

    public static DynamicScreenView provideModel(ActivityModule appComponent, DashboardPresenter dynamicScreenPresenter) {
        // NullPointerException is thrown here if the module returns null.
        DynamicScreenView instance = Preconditions.checkNotNullFromProvides(appComponent.provideDynamicScreenPresenter(dynamicScreenPresenter));
        return instance;
    }

    @Override
    public DynamicScreenView get() {
        return provideModel(this.component, this.provider.get());
    }
}
