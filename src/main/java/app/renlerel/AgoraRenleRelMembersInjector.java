/*
 * Static helper that assigns the given LiveClassPresenterContract to an AgoraRenleRelActivity's
 * presenter field; it stores whatever is passed, null included, and does nothing else.
 */
package app.renlerel;

import co.valmera.app.ui.common.renleRel.AgoraRenleRelActivity;
import co.valmera.app.ui.common.renleRel.LiveClassPresenterContract;

import dagger.MembersInjector;

public abstract class AgoraRenleRelMembersInjector implements MembersInjector<AgoraRenleRelActivity> {
    public static void injectPresenter(AgoraRenleRelActivity agoraRenleRelActivity, LiveClassPresenterContract presenter)
    {
        agoraRenleRelActivity.presenter = presenter;
    }
}
