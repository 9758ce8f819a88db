package app.leaderboard.inject;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * View contract for the leaderboard detail list.
 */
public interface LeaderboardDetailView extends BaseView2 {
    void showProgress();

    void hideProgress();

    void hideList();

    /**
     * Ends any refresh in progress and allows pull-to-refresh when enabled.
     */
    void setRefreshEnabled(boolean enabled);

    /**
     * The batches the leaderboard covers, shown as the filter text.
     */
    void showBatches(ArrayList batches);

    void showPage(boolean isFirstPage, ArrayList items);
}
