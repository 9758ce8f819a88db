/*
 * Dagger members injector whose static injectPresenter assigns the given LeaderboardView to a
 * LeaderboardActivity's presenter field.
 */
package app.leaderboard.inject;

import co.valmera.app.ui.common.leaderboard.LeaderboardActivity;

import dagger.MembersInjector;

public abstract class LeaderboardMembersInjector implements MembersInjector<LeaderboardActivity> {
    public static void injectPresenter(LeaderboardActivity leaderboardActivity, LeaderboardView view) {
        leaderboardActivity.presenter = view;
    }
}
