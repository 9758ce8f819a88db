package chatusers

import co.valmera.app.ui.base.BaseView2

/**
 * The chat-users presenter as ActivityModule binds it (provideChatUsersPresenter);
 * app.chat.users.ChatUsersPresenter implements it.
 */
interface ChatUsersView : BaseView2
