package co.valmera.app.ui.common.videostore.categoryListing

import co.valmera.app.ui.base.BaseActivity

/**
 * The category listing screen. The first commit holds only its injection (ActivityInjector.injectCategoryListingActivity),
 * so it shows nothing of its own.
 */
class CategoryListingActivity : BaseActivity()
