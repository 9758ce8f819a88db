package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data bindings of a small layout: one or two text views in a root layout (the got-it
 * dialog's message and button, the emoji input's text).
 */
public abstract class DataBindingBase2 extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Nullable
    public final TextView message;

    @NonNull
    public final ViewGroup rootLayout;

    protected DataBindingBase2(Object bindingComponent, View root, int localFieldCount,
            TextView textView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.message = null;
        this.rootLayout = rootLayout;
    }

    protected DataBindingBase2(Object bindingComponent, View root, int localFieldCount,
            TextView textView, TextView message, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.message = message;
        this.rootLayout = rootLayout;
    }
}
