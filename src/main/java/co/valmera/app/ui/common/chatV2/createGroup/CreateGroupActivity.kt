package co.valmera.app.ui.common.chatV2.createGroup

import co.valmera.app.ui.base.BaseActivity

/**
 * The create group screen. The first commit holds only its injection (ActivityInjector.injectCreateGroupActivity),
 * so it shows nothing of its own.
 */
class CreateGroupActivity : BaseActivity()
