/*
 * Static injection helper that hands a presenter to an OnlineExoPlayerActivity through its
 * setPresenter method, not by writing a field.
 */
package app.media.track;

import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;

import dagger.MembersInjector;

public abstract class OnlineExoPlayerInjector implements MembersInjector<OnlineExoPlayerActivity>{
    public static void injectPresenter(OnlineExoPlayerActivity instance, ExoPlayerPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
