/*
 * No work happens at construction. Each get() fetches an EnquiryEditPresenter and returns what
 * ActivityModule builds from it, once a null check has passed.
 */
package app.di3;

import app.enquiry2.EnquiryEditContract;
import app.enquiry2.EnquiryEditPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds an EnquiryEditContract from an EnquiryEditPresenter through
 * ActivityModule.provideEnquiryEditPresenter.
 */
public final class StateFactory implements Provider<EnquiryEditContract> {
    public final ActivityModule component;
    /**
     * Called on each get(); this class keeps no presenter between calls.
     */
    public final Provider<EnquiryEditPresenter> provider;

    public StateFactory(ActivityModule appComponent, Provider<EnquiryEditPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static StateFactory create(ActivityModule appComponent, Provider<EnquiryEditPresenter> presenterProvider) {
        return new StateFactory(appComponent, presenterProvider);
    }

    public static EnquiryEditContract provideState(ActivityModule appComponent, EnquiryEditPresenter enquiryEditPresenter) {
        // Throws NullPointerException if the module returns null.
        EnquiryEditContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryEditPresenter(enquiryEditPresenter));
        return instance;
    }

    @Override
    public EnquiryEditContract get() {
        // The presenter is resolved before the module call because it is the module method's only
        // argument.
        return provideState(this.component, this.provider.get());
    }
}
