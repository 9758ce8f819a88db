package profileinfo

import co.valmera.app.ui.base.BaseView2

/**
 * The profile-info presenter as ActivityModule binds it (provideProfileInfoPresenter);
 * app.profile.info.ProfileInfoPresenter extends it.
 */
interface ProfileInfoView : BaseView2
