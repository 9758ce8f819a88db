/*
 * Static injection hook that sets SessionPreviewActivity's dataManager field to the given
 * DataManager; a null argument is stored as null.
 */
package injection;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity;

import dagger.MembersInjector;

public abstract class SessionPreviewMembersInjector implements MembersInjector<SessionPreviewActivity> {

    public static void injectDataManager(SessionPreviewActivity mBaseActivity, DataManager mDataManager) {
        mBaseActivity.dataManager = mDataManager;
    }

}
