package co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt

import co.valmera.app.ui.base.BaseActivity

/**
 * The recommend receipt screen. The first commit holds only its injection (ActivityInjector.injectRecommendReceiptActivity),
 * so it shows nothing of its own.
 */
class RecommendReceiptActivity : BaseActivity()
