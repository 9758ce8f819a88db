/*
 * Binds the fragment_new_progress_timer layout: a Lottie animation view and two message texts
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds the
 * three children in order and either returns a binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for {@code R.layout.fragment_new_progress_timer}.
 */
public final class ProgressTimerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final TextView tvMessage;
    public final TextView tvMessageDescription;

    public ProgressTimerBinding(
            ConstraintLayout root,
            LottieAnimationView animationView,
            TextView tvMessage,
            TextView tvMessageDescription) {
        this.root        = root;
        this.animationView        = animationView;
        this.tvMessage           = tvMessage;
        this.tvMessageDescription = tvMessageDescription;
    }

    /**
     * Lookups run in the order animationView, tvMessage, tvMessageDescription. For example, if
     * only tvMessageDescription is absent, i holds its id when the nested checks fall through to
     * the throw.
     */
    public static ProgressTimerBinding bind(View rootView) {
        int i = R.id.animationView;
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, i);
        if (animation != null) {
            i = R.id.tvMessage;
            TextView message = ViewBindings.findChildViewById(rootView, i);
            if (message != null) {
                i = R.id.tvMessageDescription;
                TextView description = ViewBindings.findChildViewById(rootView, i);
                if (description != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails with ClassCastException here.
                    return new ProgressTimerBinding((ConstraintLayout) rootView, animation, message, description);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    /**
     * Attach is forced off during inflation so bind receives the layout's own root; when
     * attachToParent is true, parent must be non-null.
     */
    public static ProgressTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_progress_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
