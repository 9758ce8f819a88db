/*
 * Produces EditUserProfileView from an EditProfilePresenter. get() draws a presenter from the
 * stored provider, hands it to ActivityModule, and returns the module's answer after a null check.
 */
package app.di3;

import editprofile.EditProfilePresenter;
import editprofile.EditUserProfileView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds an EditUserProfileView from a EditProfilePresenter through
 * ActivityModule.provideEditUserProfilePresenter.
 */
public final class CacheFactory implements Provider<EditUserProfileView> {
    public final ActivityModule component;
    /**
     * Looked up afresh on each get() call; this class holds no presenter, so the provider's scope
     * decides whether the same EditProfilePresenter is reused.
     */
    public final Provider<EditProfilePresenter> provider;

    public CacheFactory(ActivityModule appComponent, Provider<EditProfilePresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static CacheFactory create(ActivityModule appComponent, Provider<EditProfilePresenter> presenterProvider) {
        return new CacheFactory(appComponent, presenterProvider);
    }

    public static EditUserProfileView provideCache(ActivityModule appComponent, EditProfilePresenter userProfilePresenter) {
        // A null answer from the module fails with NullPointerException instead of being injected.
        EditUserProfileView instance = Preconditions.checkNotNullFromProvides(appComponent.provideEditUserProfilePresenter(userProfilePresenter));
        return instance;
    }

    @Override
    public EditUserProfileView get() {
        return provideCache(this.component, this.provider.get());
    }
}
