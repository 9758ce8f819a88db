package co.valmera.app.ui.common.videostore.subjectiveTest

import co.valmera.app.ui.base.BaseActivity

/**
 * The upload answer sheet screen. The first commit holds only its injection (ActivityInjector.injectUploadAnswerSheetActivity),
 * so it shows nothing of its own.
 */
class UploadAnswerSheetActivity : BaseActivity()
