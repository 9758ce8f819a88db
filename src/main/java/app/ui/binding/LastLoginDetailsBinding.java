/*
 * Binds a login-details screen whose root ConstraintLayout is also exposed as container, alongside
 * a nested ConstraintLayout, a continue button, text labels and two plain View children. inflate
 * builds the tree and passes the root to bind, which checks eight children in order, casts the
 * root partway through and constructs the binding; getRoot returns that same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * ViewBinding implementation for {@code R.layout.fragment_last_login_details}.
 *
 * <p>Uses {@link ConstraintLayout} as the root view because the XML root is a ConstraintLayout.</p>
 */
public final class LastLoginDetailsBinding implements ViewBinding {

    /**
     * Same object as container, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ConstraintLayout clGuestLogin;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label1;
    /**
     * line1 and line2 are typed only as View, so a view of any class under those IDs satisfies the
     * lookup; only absence makes bind throw.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView tvEnterNumberEmail;
    @NonNull
    public final TextView tvLoginAsDifferentUser;
    @NonNull
    public final TextView tvLoginHeading;

    /**
     * Receives the root twice, first as rootView and again as container in the fourth slot;
     * nothing here enforces that they match, which only bind guarantees.
     */
    public LastLoginDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnContinue,
            @NonNull ConstraintLayout clGuestLogin,
            @NonNull ConstraintLayout container,
            @NonNull TextView label1,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull TextView tvEnterNumberEmail,
            @NonNull TextView tvLoginAsDifferentUser,
            @NonNull TextView tvLoginHeading) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clGuestLogin = clGuestLogin;
        this.container = container;
        this.label1 = label1;
        this.line1 = line1;
        this.line2 = line2;
        this.tvEnterNumberEmail = tvEnterNumberEmail;
        this.tvLoginAsDifferentUser = tvLoginAsDifferentUser;
        this.tvLoginHeading = tvLoginHeading;
    }

    @NonNull
    public static LastLoginDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached; a true attachToParent with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_last_login_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LastLoginDetailsBinding bind(@NonNull View view) {
        int id;

        id = R.id.btn_continue;
        Button btnContinue = ViewBindings.findChildViewById(view, id);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cl_guest_login;
        // Found among the root's children and their descendants, not the root itself, so this is a
        // ConstraintLayout distinct from the root.
        ConstraintLayout clGuestLogin = ViewBindings.findChildViewById(view, id);
        if (clGuestLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Cast after only two lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException before label_1 and later IDs are checked.
        ConstraintLayout container = (ConstraintLayout) view;

        id = R.id.label_1;
        TextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.line_1;
        View line1 = ViewBindings.findChildViewById(view, id);
        if (line1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.line_2;
        View line2 = ViewBindings.findChildViewById(view, id);
        if (line2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_enter_number_email;
        TextView tvEnterNumberEmail = ViewBindings.findChildViewById(view, id);
        if (tvEnterNumberEmail == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_login_as_different_user;
        TextView tvLoginAsDifferentUser = ViewBindings.findChildViewById(view, id);
        if (tvLoginAsDifferentUser == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Last check; if it passes, every required child exists and construction cannot fail.
        id = R.id.tv_login_heading;
        TextView tvLoginHeading = ViewBindings.findChildViewById(view, id);
        if (tvLoginHeading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new LastLoginDetailsBinding(container,
                btnContinue,
                clGuestLogin,
                container,
                label1,
                line1,
                line2,
                tvEnterNumberEmail,
                tvLoginAsDifferentUser,
                tvLoginHeading);
    }

    /**
     * Returns rootView, the same object exposed as container.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
