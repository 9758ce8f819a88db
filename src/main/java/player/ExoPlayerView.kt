package player

import co.valmera.app.ui.base.BaseView2

/**
 * The player presenter as ActivityModule binds it (provideExoPlayerPresenter);
 * app.media.track.ExoPlayerPresenter implements it.
 */
interface ExoPlayerView : BaseView2
