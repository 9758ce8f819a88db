/*
 * Each get() requests the presenter from the stored provider and then lets
 * ActivityModule.provideEnquiryPresenter decide which EnquiryPresenterContract to return. The
 * module and provider are fixed when the factory is made and never change afterwards.
 */
package app.di3;

import app.enquiry.ui.EnquiryPresenterContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EnquiryPresenterContract that the component builds from an app.enquiry.ui.EnquiryPresenter.
 */
public final class EnquiryFactory implements Provider<EnquiryPresenterContract> {
    public final ActivityModule appComponent;
    public final Provider<app.enquiry.ui.EnquiryPresenter> provider;

    public EnquiryFactory(ActivityModule appComponent, Provider<app.enquiry.ui.EnquiryPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EnquiryFactory create(ActivityModule appComponent, Provider<app.enquiry.ui.EnquiryPresenter> provider) {
        return new EnquiryFactory(appComponent, provider);
    }

    public static EnquiryPresenterContract provideEnquiryContract(ActivityModule appComponent, app.enquiry.ui.EnquiryPresenter enquiryPresenter) {
        // A null from the module ends in NullPointerException, so callers never receive a null
        // contract.
        return Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryPresenter(enquiryPresenter));
    }

    @Override
    public EnquiryPresenterContract get() {
        return EnquiryFactory.provideEnquiryContract(this.appComponent, this.provider.get());
    }
}
