/*
 * Holds typed references to a header row with an add-test button and a spacer view, built by bind
 * from an already inflated LinearLayout root. bind finds each required child by id and throws if
 * one is absent, so a constructed instance never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class AddTestHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addTestHeaderButton;

    @NonNull
    public final View dummyView;

    @NonNull
    public final LinearLayout layoutContainer;

    /** The header shown to tutors only, and its add-test button, as the batch tests list names them. */
    @NonNull
    public final LinearLayout tutorOnlyView;

    @NonNull
    public final Button addTestCta;

    /**
     * Besides storing each view, the constructor aliases two fields: tutorOnlyView is the same
     * LinearLayout as layoutContainer, and addTestCta is the same Button as addTestHeaderButton.
     * Callers using either name act on one view.
     */
    public AddTestHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button addTestHeaderButton,
            @NonNull View dummyView, @NonNull LinearLayout layoutContainer) {
        this.rootView = rootView;
        this.addTestHeaderButton = addTestHeaderButton;
        this.dummyView = dummyView;
        this.layoutContainer = layoutContainer;
        this.tutorOnlyView = layoutContainer;
        this.addTestCta = addTestHeaderButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTestHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump past the constructor call with id still
        // holding the id that failed, which the code after the block reports.
        missingId:
                {
            id = R.id.button_add_test_header;
            Button addTestHeaderButton = ViewBindings.findChildViewById(rootView, id);
            if (addTestHeaderButton == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            // layoutContainer is the root itself, not a child, so this cast needs the bound view
            // to be a LinearLayout; any other type throws ClassCastException.
            LinearLayout layoutContainer = (LinearLayout) rootView;

            return new AddTestHeaderBinding((LinearLayout) rootView, addTestHeaderButton, dummyView, layoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
