/*
 * Binds an error-state layout whose root is itself the error-state container, holding two
 * TextViews named as buttons, an image, a title and a description. Only bind is offered, so
 * callers pass a view tree that already exists; bind checks four required children, casts the root
 * and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * ViewBinding implementation for the error state layout.
 *
 * <p>Uses {@link LinearLayout} as the root view because the XML root is a LinearLayout.</p>
 */
public final class ErrorStateBinding implements ViewBinding {

    /**
     * rootView and errorState always hold the same object, because bind passes the cast root for
     * both parameters.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout errorState;
    @NonNull
    public final TextView btnOffline;
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final ImageView ivErrorState;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order differs from field order: errorState comes fifth, after ivErrorState, so
     * bind passes the root both first and in that fifth slot.
     */
    public ErrorStateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnOffline,
            @NonNull TextView btnRetry,
            @NonNull ImageView ivErrorState,
            @NonNull LinearLayout errorState,
            @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.errorState = errorState;
        this.btnOffline = btnOffline;
        this.btnRetry = btnRetry;
        this.ivErrorState = ivErrorState;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View view) {
        int id;

        id = R.id.button_offline;
        // Typed as TextView though named as a button; a view under this ID that is not a TextView
        // throws ClassCastException at this assignment.
        TextView btnOffline = ViewBindings.findChildViewById(view, id);
        if (btnOffline == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.button_retry;
        TextView btnRetry = ViewBindings.findChildViewById(view, id);
        if (btnRetry == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.iv_error_state;
        ImageView ivErrorState = ViewBindings.findChildViewById(view, id);
        if (ivErrorState == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast here, between lookups, so a root that is not a LinearLayout throws
        // ClassCastException before tv_description and tv_title are checked.
        LinearLayout errorState = (LinearLayout) view;

        id = R.id.tv_description;
        TextView tvDescription = ViewBindings.findChildViewById(view, id);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new ErrorStateBinding(errorState,
                btnOffline,
                btnRetry,
                ivErrorState,
                errorState,
                tvDescription,
                tvTitle);
    }

    /**
     * Returns rootView, which is the same object as errorState.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
