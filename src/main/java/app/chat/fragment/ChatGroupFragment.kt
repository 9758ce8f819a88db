package app.chat.fragment

import co.valmera.app.ui.base.BaseFragment

/**
 * The chat group fragment. The first commit holds only its injection (ActivityInjector.injectChatGroupFragment),
 * so it shows nothing of its own.
 */
class ChatGroupFragment : BaseFragment()
