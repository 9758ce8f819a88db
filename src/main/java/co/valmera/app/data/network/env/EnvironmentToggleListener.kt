package co.valmera.app.data.network.env

import android.view.View
import android.widget.RadioButton
import co.valmera.app.utils.AppLogger

/**
 * This listener should be applied to each of the RadioButtons in respective environment panels.
 * @param environment a single instance of the Environment singleton
 * @param idSeriesPivot offset subtracted from the clicked button's id to get the environment index
 * @param otherOptionButtons list of the option buttons; all except the clicked one get unchecked
 * @param envContentPanels list of the environment panels, shown for the selected index and hidden for unchecked buttons <br>
 * Each RadioButton id is expected to be idSeriesPivot + the index of its environment
 */
class EnvironmentToggleListener(
    private val environment: Environment,
    private val idSeriesPivot: Int,
    private val otherOptionButtons: List<RadioButton>,
    private val envContentPanels: List<View>
) : View.OnClickListener {

    private val TAG = EnvironmentToggleListener::class.java.simpleName

    override fun onClick(v: View?) {
        // Stays 0 when the click is not on a checked RadioButton.
        var currIdx = 0
        // For the current config, set up the right environment
        (v as? RadioButton)
            ?.takeIf { it.isChecked }
            ?.run {
                // Example: with idSeriesPivot 1000, a button with id 1002 selects index 2. The
                // result is not range-checked before being stored in selected.
                currIdx = id - idSeriesPivot
                environment.completeConfig.selected = currIdx
                // getOrNull skips the panel change when the index has no panel.
                envContentPanels.getOrNull(currIdx)?.visibility = View.VISIBLE
            }

        // Button i is paired with panel i, so both lists must share the same order.
        otherOptionButtons.forEachIndexed { i, btn ->
            if (v == null || btn.id != v.id) {
                btn.isChecked = false
                envContentPanels.getOrNull(i)?.visibility = View.GONE
            }
        }

        AppLogger.e(TAG, "Config: \n${environment.completeConfig}")
    }
}
