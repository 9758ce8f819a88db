/*
 * Member injection for PaymentsListingActivity: injectPresenter stores the supplied
 * ConversationView in the activity's presenter field, so that field must accept that type.
 */
package payments;

import app.dalmero.ConversationView;
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;

import dagger.MembersInjector;

public abstract class PaymentsActivityInjector implements MembersInjector<PaymentsListingActivity> {
  public static void injectPresenter(PaymentsListingActivity instance, ConversationView presenter) {
    instance.presenter = presenter;
  }
}
