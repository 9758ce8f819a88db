package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.di.providers.SharedViewModel;
import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the session settings views.
 * ViewModel: SharedViewModel
 */
public abstract class SessionSettingsBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setViewModel stores one; binding expressions read it from
     * here.
     */
    public SharedViewModel mViewModel;

    public final Group group1;
    public final Group group2;
    public final Group group3;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final Spinner spinner1;
    public final Spinner spinner2;
    public final StepProgressBar stepProgressBar;
    public final SwitchMaterial switch1;
    public final SwitchMaterial switch2;
    public final SwitchMaterial switch3;
    public final SwitchMaterial switch4;
    public final SwitchMaterial switch5;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged and tells it how many observable
     * fields to track; it must match what the concrete subclass observes.
     */
    public SessionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group group1, Group group2, Group group3,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, 
            ImageView imageView4, ImageView imageView5, ImageView imageView6,
            Spinner spinner1, Spinner spinner2, StepProgressBar stepProgressBar,
            SwitchMaterial switch1, SwitchMaterial switch2, SwitchMaterial switch3,
            SwitchMaterial switch4, SwitchMaterial switch5,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9, TextView textView10, TextView textView11,
            View view1, View view2, View view3, View view4) {
        // The base constructor must run before the fields are set, as Java requires; it records
        // the root and binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.stepProgressBar = stepProgressBar;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules rebinding of the
     * views.
     */
    public abstract void setViewModel(SharedViewModel viewModel);
}
