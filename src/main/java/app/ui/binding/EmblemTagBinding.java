/*
 * Turns an emblem_tag view into a binding that exposes its single text view. inflate creates the
 * view, optionally adds it to a parent, then calls bind. bind throws with the ID's resource name
 * if tv_emblem is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binding for emblem_tag: one emblem's text under a LinearLayout root.
 */
public final class EmblemTagBinding implements ViewBinding {
    /**
     * Private, unlike tvEmblem; other code reaches the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmblem;

    /**
     * Private, so instances come only from bind or inflate, which check that the text view exists
     * first.
     */
    private EmblemTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmblem) {
        this.rootView = rootView;
        this.tvEmblem = tvEmblem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmblemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent for its layout params but never attached by the inflater.
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.emblem_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmblemTagBinding bind(@NonNull View rootView) {
        TextView tvEmblem = ViewBindings.findChildViewById(rootView, R.id.tv_emblem);
        if (tvEmblem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_emblem)));
        }
        return new EmblemTagBinding((LinearLayout) rootView, tvEmblem);
    }
}
