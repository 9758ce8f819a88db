package co.valmera.app.ui.tutor.home.chatslist

import co.valmera.app.ui.base.BaseFragment

/**
 * The chats list fragment. The first commit holds only its injection (ActivityInjector.injectChatsListFragment),
 * so it shows nothing of its own.
 */
class ChatsListFragment : BaseFragment()
