package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The student payment details screen. The first commit holds only its injection (ActivityInjector.injectStudentPaymentDetailsActivity),
 * so it shows nothing of its own.
 */
class StudentPaymentDetailsActivity : BaseActivity()
