package co.valmera.app.ui.tutor.enquiry.list.filter

import co.valmera.app.ui.base.BaseActivity

/**
 * The enquiry filter screen. The first commit holds only its injection (ActivityInjector.injectEnquiryFilterActivity),
 * so it shows nothing of its own.
 */
class EnquiryFilterActivity : BaseActivity()
