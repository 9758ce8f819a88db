package co.valmera.app.ui.common.recommendcourse

import co.valmera.app.ui.base.BaseActivity

/**
 * The recommended bundle courses screen. A plain screen: the first commit holds only its
 * injection (ActivityInjector.injectRecommendBundleCourseActivity), so it shows nothing of its own.
 */
class RecommendBundleCourseActivity : BaseActivity()
