package co.valmera.app.ui.student.onboardingKyc

import co.valmera.app.ui.base.BaseActivity

/**
 * The student kyc screen. The first commit holds only its injection (ActivityInjector.injectStudentKycActivity),
 * so it shows nothing of its own.
 */
class StudentKycActivity : BaseActivity()
