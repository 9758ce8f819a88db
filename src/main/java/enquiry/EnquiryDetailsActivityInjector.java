/*
 * Static injection helper that writes the given EnquiryMvpPresenter into the
 * EnquiryDetailsActivity's public presenter field.
 */
package enquiry;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import dagger.MembersInjector;

public abstract class EnquiryDetailsActivityInjector implements MembersInjector<EnquiryDetailsActivity> {

    public static void injectPresenter(EnquiryDetailsActivity instance, EnquiryMvpPresenter presenter){
        instance.presenter = presenter;
    }
}
