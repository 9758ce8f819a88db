package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The recipient details screen. The first commit holds only its injection (ActivityInjector.injectRecipientDetailsActivity),
 * so it shows nothing of its own.
 */
class RecipientDetailsActivity : BaseActivity()
