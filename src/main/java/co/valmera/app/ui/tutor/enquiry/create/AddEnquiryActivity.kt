package co.valmera.app.ui.tutor.enquiry.create

import co.valmera.app.ui.base.BaseActivity

/**
 * The add enquiry screen. The first commit holds only its injection (ActivityInjector.injectAddEnquiryActivity),
 * so it shows nothing of its own.
 */
class AddEnquiryActivity : BaseActivity()
