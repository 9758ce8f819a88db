package app.qualatro.inject;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * View contract for the credit history list.
 */
public interface CreditHistoryView extends BaseView2 {
    void showError(int id, String message);

    void showHistory(String message, ArrayList items);

    boolean isNetworkConnected();

    void showProgress();

    void hideProgress();

    void showMessage(int resId);
}
