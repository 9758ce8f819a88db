package co.valmera.app.ui.tutor.batchdetails.announcements.view

import co.valmera.app.ui.base.BaseActivity

/**
 * The announcement preview screen. The first commit holds only its injection (ActivityInjector.injectAnnouncementPreviewActivity),
 * so it shows nothing of its own.
 */
class AnnouncementPreviewActivity : BaseActivity()
