/*
 * Obtains a CmsWebviewView by feeding a UserLoginStatusPresenter from the injected provider into
 * ActivityModule.provideUserLoginStatusPresenter. The result is null-checked before it is
 * returned, whether it comes from get() or from the static provideCmsWebviewView.
 */
package app.di3;

import app.di.cms.CmsWebviewView;
import app.di.cms.UserLoginStatusPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CmsRepositoryFactory implements Provider<CmsWebviewView> {
    public final ActivityModule appComponent;
    public final Provider<UserLoginStatusPresenter> provider;

    public CmsRepositoryFactory(ActivityModule appComponent, Provider<UserLoginStatusPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static CmsRepositoryFactory create(ActivityModule appComponent, Provider<UserLoginStatusPresenter> provider) {
        return new CmsRepositoryFactory(appComponent, provider);
    }

    public static CmsWebviewView provideCmsWebviewView(ActivityModule appComponent, UserLoginStatusPresenter userLoginStatusPresenter) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideUserLoginStatusPresenter(userLoginStatusPresenter));
    }

    @Override
    public CmsWebviewView get() {
        // The presenter is requested from the provider on every call, so whether instances are
        // shared depends on that provider.
        return CmsRepositoryFactory.provideCmsWebviewView(this.appComponent, this.provider.get());
    }
}
