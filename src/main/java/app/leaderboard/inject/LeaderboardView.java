package app.leaderboard.inject;

import co.valmera.app.ui.base.BaseView2;

import java.util.HashSet;

/**
 * Presenter contract for the leaderboard screen: loads a test's leaderboard (optionally for some
 * batches) or a subjective test's, page by page.
 */
public interface LeaderboardView<V> extends BaseView2 {
    void onAttach(V view);

    void onDetach();

    String getLeaderboardTitle();

    boolean getHasMore();

    boolean getIsLoading();

    void setLoading(boolean loading);

    void loadLeaderboard(boolean toClear, int testId, int batchTestId, HashSet<Integer> batchIds, int limit);

    void loadSubjectiveTestLeaderboard(boolean toClear, int courseId, int contentId);
}
