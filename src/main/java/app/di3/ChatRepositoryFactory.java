/*
 * Supplies a LeaderboardView: get() takes a LeaderboardPresenter from the upstream Provider and
 * returns what ActivityModule.provideLeaderboardPresenter makes of it, checked for null.
 */
package app.di3;

import app.leaderboard.inject.LeaderboardPresenter;
import app.leaderboard.inject.LeaderboardView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRepositoryFactory implements Provider {
    public final ActivityModule module;
   public final Provider provider;

    public ChatRepositoryFactory(ActivityModule ActivityModule, Provider provider2){
        module = ActivityModule;
       provider = provider2;
    }

   

    public static ChatRepositoryFactory create(ActivityModule ActivityModule, Provider provider2) {
        return new ChatRepositoryFactory(ActivityModule, provider2);
    }

    public static LeaderboardView provideChatRepository(ActivityModule ActivityModule, LeaderboardPresenter LeaderboardPresenter){
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideLeaderboardPresenter(LeaderboardPresenter));
    }

    

    @Override
    public LeaderboardView get(){
        // The upstream value is cast to LeaderboardPresenter. A provider wired to another type
        // fails here with ClassCastException rather than inside the module.
        return provideChatRepository(module, (LeaderboardPresenter) provider.get());
    }
}
