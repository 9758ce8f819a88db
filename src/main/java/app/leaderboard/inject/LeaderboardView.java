package app.leaderboard.inject;

import co.valmera.app.ui.base.BaseView2;

import java.util.HashSet;

/**
 * View contract for the leaderboard screen, covering paging with and without filters.
 */
public interface LeaderboardView<V> extends BaseView2 {
    void onAttach(V view);

    void onDetach();

    String getLeaderboardTitle();

    boolean getIsFilterOn();

    boolean getIsLoading();

    void setLoading(boolean loading);

    void showFilteredRanks(boolean clear, int start, int count, HashSet<Integer> selection, int mode);

    void showRanks(boolean clear, int start, int count);
}
