package co.valmera.app.ui.tutor.feemanagement.recordpayment

import co.valmera.app.ui.base.BaseActivity

/**
 * The record payment screen. The first commit holds only that it is opened by StudentPaymentsFragment and injected
 * (ActivityInjector.injectRecordPaymentActivity), so it shows nothing of its own.
 */
class RecordPaymentActivity : BaseActivity()
