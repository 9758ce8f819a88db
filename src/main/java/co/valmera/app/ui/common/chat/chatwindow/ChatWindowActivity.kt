package co.valmera.app.ui.common.chat.chatwindow

import co.valmera.app.ui.base.BaseActivity

/**
 * The chat window screen. The first commit holds only that it is opened by CourseOverviewFragment and injected
 * (ActivityInjector.injectChatWindowActivity), so it shows nothing of its own.
 */
class ChatWindowActivity : BaseActivity()
