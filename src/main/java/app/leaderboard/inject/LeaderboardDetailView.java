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

    void setRefreshing(boolean refreshing);

    void showList(ArrayList items);

    void showPage(boolean isFirstPage, ArrayList items);
}
