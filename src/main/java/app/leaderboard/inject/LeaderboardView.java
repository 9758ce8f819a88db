package app.leaderboard.inject;

import co.valmera.app.ui.base.BaseView2;

import java.util.HashSet;

/**
 * View contract for the leaderboard screen, covering paging with and without filters.
 */
public interface LeaderboardView extends BaseView2 {
    String getLeaderboardTitle();

    boolean isFilterOn();

    boolean isLoading();

    void setLoading(boolean loading);

    void showFilteredRanks(boolean clear, int start, int count, HashSet<String> selection, int mode);

    void showRanks(boolean clear, int start, int count);
}
