/*
 * Bridges a Material slider's change events to QualaTroActivity: the untyped callback casts its
 * source to Slider and passes it, the value and the fromUser flag to the activity's static
 * onSliderValueChanged along with the owner.
 */
package app.qualatro.inject;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import co.valmera.app.ui.common.qualatro.QualaTroActivity;

public final class CreditSliderListener implements BaseOnChangeListener {
    public final QualaTroActivity owner;

    public CreditSliderListener(QualaTroActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        this.onSliderChanged((Slider) slider, value, fromUser);
    }

    public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
        QualaTroActivity.onSliderValueChanged(owner, slider, value, fromUser);
    }
}
