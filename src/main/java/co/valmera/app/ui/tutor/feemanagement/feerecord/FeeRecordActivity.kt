package co.valmera.app.ui.tutor.feemanagement.feerecord

import co.valmera.app.ui.base.BaseActivity

/**
 * The fee record screen. The first commit holds only that it is opened by StudentPaymentsFragment and injected
 * (ActivityInjector.injectFeeRecordActivity), so it shows nothing of its own.
 */
class FeeRecordActivity : BaseActivity()
