package onlineplayer

import co.valmera.app.ui.base.BaseView2

/**
 * The online player presenter as ActivityModule binds it (provideOnlineExoPlayerPresenter);
 * app.media.track.OnlineExoPlayerPresenter is to implement it.
 */
interface OnlineExoPlayerView : BaseView2
