/*
 * Static injection hook that assigns the given DataManager to KSplashActivity's dataManager field,
 * replacing any earlier value.
 */
package app.home2;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.common.splash.KSplashActivity;

import dagger.MembersInjector;

public abstract class KSplashMembersInjector implements MembersInjector<KSplashActivity> {

    public static void injectDataManager(KSplashActivity mBaseActivity, DataManager mDataManager) {
        mBaseActivity.dataManager = mDataManager;
    }

}
