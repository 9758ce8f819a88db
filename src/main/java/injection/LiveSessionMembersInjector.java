/*
 * Static setters for three LiveSessionActivity fields: prefs, dataManager and sessionStore. Each
 * one assigns its argument directly and replaces any earlier value, with no null check.
 */
package injection;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity;

import dagger.MembersInjector;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public abstract class LiveSessionMembersInjector implements MembersInjector<LiveSessionActivity> {

    /**
     * The prefs field receives the CompositeDisposable instance exactly as given.
     */
    public static void injectPrefs(LiveSessionActivity mBaseActivity, CompositeDisposable mCompositeDisposable) {
        mBaseActivity.prefs = mCompositeDisposable;
    }

    public static void injectDataManager(LiveSessionActivity mBaseActivity, DataManager mDataManager) {
        mBaseActivity.dataManager = mDataManager;
    }

    /**
     * sessionStore receives the given SchedulerProvider reference unchanged.
     */
    public static void injectSessionStore(LiveSessionActivity mBaseActivity, SchedulerProvider schedulerProvider) {
        mBaseActivity.sessionStore = schedulerProvider;
    }

}
