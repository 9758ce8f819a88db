package app.qualatro.inject;

import co.valmera.app.ui.base.BaseView2;

/**
 * View contract for the credit management screen.
 */
public interface CreditsView extends BaseView2 {
    String formatPrice(String expiryDate);

    boolean isAutoRenew();

    boolean isCreditsVisible();

    void setAutoRenew(boolean autoRenew);

    void showCredits(int credits);

    void hideProgress();

    void refreshCredits();
}
