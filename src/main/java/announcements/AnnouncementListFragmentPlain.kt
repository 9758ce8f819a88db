package announcements

import co.valmera.app.ui.base.BaseFragment

/**
 * A batch's announcements: a plain screen that
 * only holds its injection (ActivityInjector.injectAnnouncementListFragment). The first commit's
 * AnnouncementListFragment (AnnouncementListFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class AnnouncementListFragment : BaseFragment()
