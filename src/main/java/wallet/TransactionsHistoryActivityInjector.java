/*
 * Member injection for TransactionsHistoryActivity: injectPresenter writes the given
 * TransactionsPresenter into the activity's presenter field, overwriting any prior value.
 */
package wallet;

import co.valmera.app.ui.tutor.wallet.TransactionsHistoryActivity;

import dagger.MembersInjector;

public abstract class TransactionsHistoryActivityInjector implements MembersInjector<TransactionsHistoryActivity> {
  public static void injectPresenter(TransactionsHistoryActivity instance,
      TransactionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
