/*
 * Produces an EnquiryHistoryContract by passing an EnquiryHistoryPresenter from the injected
 * provider to ActivityModule.provideEnquiryHistoryPresenter. Both get() and the static
 * provideEnquiryHistoryContract end in the same null check, so a null from the module surfaces as
 * NullPointerException.
 */
package app.di3;

import app.enquiry.EnquiryHistoryContract;
import app.enquiry.EnquiryHistoryPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class EnquiryHistoryFactory implements Provider<EnquiryHistoryContract> {
    public final ActivityModule appComponent;
    public final Provider<EnquiryHistoryPresenter> provider;

    public EnquiryHistoryFactory(ActivityModule appComponent, Provider<EnquiryHistoryPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EnquiryHistoryFactory create(ActivityModule appComponent, Provider<EnquiryHistoryPresenter> provider) {
        return new EnquiryHistoryFactory(appComponent, provider);
    }

    public static EnquiryHistoryContract provideEnquiryHistoryContract(ActivityModule appComponent, EnquiryHistoryPresenter enquiryHistoryPresenter) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryHistoryPresenter(enquiryHistoryPresenter));
    }

    @Override
    public EnquiryHistoryContract get() {
        // The presenter is fetched before the module is called, on every request.
        return EnquiryHistoryFactory.provideEnquiryHistoryContract(this.appComponent, this.provider.get());
    }
}
