package co.valmera.app.ui.tutor.enquiry.edit

import co.valmera.app.ui.base.BaseActivity

/**
 * The edit enquiry screen. The first commit holds only its injection (ActivityInjector.injectEditEnquiryActivity),
 * so it shows nothing of its own.
 */
class EditEnquiryActivity : BaseActivity()
