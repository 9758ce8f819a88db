package app.di3;

import editprofile.EditUserProfileView;
import editprofile.UserProfilePresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds an EditUserProfileView from a UserProfilePresenter through
 * AppComponent.provideEditUserProfilePresenter.
 */
public final class CacheFactory implements Provider<EditUserProfileView> {
    public final AppComponent component;
    public final Provider<UserProfilePresenter> provider;

    public CacheFactory(AppComponent appComponent, Provider<UserProfilePresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static CacheFactory create(AppComponent appComponent, Provider<UserProfilePresenter> presenterProvider) {
        return new CacheFactory(appComponent, presenterProvider);
    }

    /**
     * Static so it can be called with a presenter and no factory; the value passes through b_2.d.
     */
    public static EditUserProfileView provideCache(AppComponent appComponent, UserProfilePresenter userProfilePresenter) {
        EditUserProfileView instance = Preconditions.checkNotNullFromProvides(appComponent.provideEditUserProfilePresenter(userProfilePresenter));
        return instance;
    }

    @Override
    public EditUserProfileView get() {
        // Requests the presenter each time; scoping comes from the given provider.
        return provideCache(this.component, (UserProfilePresenter) this.provider.get());
    }
}
