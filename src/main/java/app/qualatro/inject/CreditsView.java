package app.qualatro.inject;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the credits screen: loads the credit history page by page and redeems
 * coins for SMS.
 */
public interface CreditsView extends BaseView2 {
    String formatDate(String timeString);

    boolean hasMorePages();

    boolean isBusy();

    void setBusy(boolean busy);

    void redeemCoinsForSms(int coins);

    void loadHistory();

    void resetHistoryOffset();
}
