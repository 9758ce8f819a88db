package wallet;

import co.valmera.app.ui.tutor.wallet.WalletActivity;

import dagger.MembersInjector;

/**
 * injectPresenter stores the given WalletViewModel in WalletActivity's viewModel field, replacing
 * any earlier value.
 */
public abstract class WalletActivityInjector implements MembersInjector<WalletActivity> {
  public static void injectPresenter(WalletActivity instance, WalletViewModel presenter) {
    instance.viewModel = presenter;
  }
}
