package app.chat.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di.providers.LiveSessionViewModel

/**
 * The base of the live class's panels on the class's [LiveSessionViewModel] ([viewModel], given by
 * the panel): chat actions pass [conditionalLaunchManager], actions are tracked with the class's
 * analytics.
 */
abstract class BaseFragmentV1 : Fragment() {

    abstract var viewModel: LiveSessionViewModel

    protected var conditionalLaunchManager: ConditionalLaunchManager? = ConditionalLaunchManager()

    /** Logs what the user did on the panel [tag] (while a live class is open). */
    protected fun trackAction(tag: String, action: String) {
        LiveSessionViewModel.getFirebaseAnalyticsEvent()?.invoke("live_class_action",
            Bundle().apply { putString("screen", tag); putString("action", action) })
    }

    protected fun View.visibleOrGone(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** Runs a chat action only where the chat is open to the user: always for a tutor, else while it is not blocked. */
class ConditionalLaunchManager {
    fun runIfChatIsNotBlocked(isTutor: Boolean, isChatBlocked: Boolean, block: () -> Unit) {
        if (isTutor || !isChatBlocked) block()
    }
}
