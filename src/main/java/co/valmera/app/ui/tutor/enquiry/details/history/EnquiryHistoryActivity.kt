package co.valmera.app.ui.tutor.enquiry.details.history

import co.valmera.app.ui.base.BaseActivity

/**
 * The enquiry history screen. The first commit holds only its injection (ActivityInjector.injectEnquiryHistoryActivity),
 * so it shows nothing of its own.
 */
class EnquiryHistoryActivity : BaseActivity()
