/*
 * Each get() takes an EnquiryFilterPresenterImpl from the stored provider and passes it to
 * ActivityModule.provideEnquiryFilterPresenter through the static provideEnquiryFilterPresenter.
 * The factory keeps no state beyond the module and provider set at construction, and the static
 * method can also be used on its own.
 */
package app.di3;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterView;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies an EnquiryFilterView built by the component from an EnquiryFilterPresenterImpl.
 */
public final class EnquiryFilterFactory implements Provider<EnquiryFilterView> {
    public final ActivityModule appComponent;
    public final Provider<EnquiryFilterPresenterImpl> provider;

    public EnquiryFilterFactory(ActivityModule appComponent, Provider<EnquiryFilterPresenterImpl> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static EnquiryFilterFactory create(ActivityModule appComponent, Provider<EnquiryFilterPresenterImpl> provider) {
        return new EnquiryFilterFactory(appComponent, provider);
    }

    public static EnquiryFilterView provideEnquiryFilterPresenter(ActivityModule appComponent, EnquiryFilterPresenterImpl enquiryFilterView) {
        // The argument named enquiryFilterView is the presenter implementation. Only the module's
        // return value is null-checked, with NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideEnquiryFilterPresenter(enquiryFilterView));
    }

    @Override
    public EnquiryFilterView get() {
        return EnquiryFilterFactory.provideEnquiryFilterPresenter(this.appComponent, this.provider.get());
    }
}
