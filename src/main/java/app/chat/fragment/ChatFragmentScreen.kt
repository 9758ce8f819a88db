package app.chat.fragment

import co.valmera.app.ui.base.BaseFragment

/**
 * The live class's chat panel as the DI root names it. A plain screen that only holds its
 * injection (ActivityInjector.injectChatFragment): the first commit's two chat fragments under
 * this name, ChatFragment.kt (the HMS class's chat) and ChatFragment.2.kt (the legacy session's),
 * are not built yet (see build/not-built.txt), and this file goes when they are.
 */
class ChatFragment : BaseFragment()
