package app.injection.application

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.common.deeplink.ParamList
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            // Equality goes through the wrapped function, so two observers wrapping the same
            // function count as equal and removing either one removes the registration.
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode() = getFunctionDelegate().hashCode()
    }

    class LiveSessionCallback(private val fragment: BatchDetailsFragment, private val paramList: ParamList, private val card: BatchList.LiveCard) : ConfirmDialog.Listener {
        override fun onConfirm(id: Int) {
            with(fragment.viewModel){
                // The flag must equal exactly 1 to take the new path; any other value deletes by
                // live session id.
                if(dataManager.newLiveServiceEnabled == 1)deleteNewSession(paramList)
                else deleteSession(card.liveSessionId,card.isAgora)
            }
        }

        override fun onCancel(id: Int) {
        }
    }

/**
 * A batch's overview tab; the callbacks above act on its view model.
 */
class BatchDetailsFragment : androidx.fragment.app.Fragment() {

    lateinit var viewModel: BatchDetailViewModel
}
