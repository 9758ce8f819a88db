package co.valmera.app.ui.tutor.enquiry.details

import co.valmera.app.ui.base.BaseActivity
import enquiry.EnquiryContract

/**
 * One enquiry: its follow-ups, status, and adding its student to batches.
 */
class EnquiryDetailsActivity : BaseActivity() {

    @JvmField
    var presenter: EnquiryContract? = null
}
