package app.di3;

import enquiry.EnquiryContract;
import enquiry.EnquiryPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EnquiryContract that the component builds from an EnquiryPresenter.
 */
public final class EnquiryFactory implements Provider<EnquiryContract> {
    public final AppComponent appComponent;
    public final Provider<EnquiryPresenter> provider;

    public EnquiryFactory(AppComponent appComponent, Provider<EnquiryPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EnquiryFactory create(AppComponent appComponent, Provider<EnquiryPresenter> provider) {
        return new EnquiryFactory(appComponent, provider);
    }

    public static EnquiryContract provideEnquiryContract(AppComponent appComponent, EnquiryPresenter enquiryPresenter) {
        return (EnquiryContract) Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryContract(enquiryPresenter));
    }

    @Override
    public EnquiryContract get() {
        // The presenter is resolved on every call, and no instance is kept here.
        return EnquiryFactory.provideEnquiryContract(this.appComponent, this.provider.get());
    }
}
