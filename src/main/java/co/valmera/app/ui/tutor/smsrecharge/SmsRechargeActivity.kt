package co.valmera.app.ui.tutor.smsrecharge

import co.valmera.app.ui.base.BaseActivity

/**
 * Buying SMS credits for the institute (part P6); the tutor's drawer opens it.
 */
class SmsRechargeActivity : BaseActivity()
