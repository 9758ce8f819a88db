package co.valmera.app.ui.tutor.enquiry.list

import co.valmera.app.ui.base.BaseActivity

/**
 * The enquiries screen. The first commit holds only its injection (ActivityInjector.injectEnquiriesActivity),
 * so it shows nothing of its own.
 */
class EnquiriesActivity : BaseActivity()
