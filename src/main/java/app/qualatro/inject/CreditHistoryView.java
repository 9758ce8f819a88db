package app.qualatro.inject;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * View contract for the credits screen: the total and history, the steps coins redeem in,
 * progress and messages.
 */
public interface CreditHistoryView extends BaseView2 {
    void showRedeemSteps(int coinsPerStep, String smsCoinsRatio);

    void showHistory(String totalCredits, ArrayList items);

    boolean isNetworkConnected();

    void showProgress();

    void hideProgress();

    void showMessage(int resId);
}
