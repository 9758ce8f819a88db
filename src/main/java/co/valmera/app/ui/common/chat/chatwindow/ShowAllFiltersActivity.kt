package co.valmera.app.ui.common.chat.chatwindow

import co.valmera.app.ui.base.BaseActivity

/**
 * The show all filters screen. The first commit holds only its injection (ActivityInjector.injectShowAllFiltersActivity),
 * so it shows nothing of its own.
 */
class ShowAllFiltersActivity : BaseActivity()
