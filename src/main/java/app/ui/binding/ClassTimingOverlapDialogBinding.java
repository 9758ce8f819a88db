/*
 * Gathers the views of the dialog_fragment_class_timing_overlap layout into typed fields, with a
 * CardView as the root. inflate builds the tree unattached, optionally adds it to the parent, and
 * delegates to bind. bind requires all six child views and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ClassTimingOverlapDialogBinding implements ViewBinding {
    @NonNull
    public final TextView backToEditingButton;

    @NonNull
    public final TextView proceedAnywayButton;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final RecyclerView scheduleTimingsList;

    @NonNull
    public final TextView dialogDescription;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final CardView rootCard;

    /**
     * Parameters are positional. backToEditingButton, proceedAnywayButton, dialogDescription and
     * dialogTitle are all TextViews, so bind must keep this exact order; otherwise the title could
     * land in a button field with no compile error.
     */
    public ClassTimingOverlapDialogBinding(@NonNull CardView rootCard, @NonNull TextView backToEditingButton,
            @NonNull TextView proceedAnywayButton, @NonNull ImageView warningIcon,
            @NonNull RecyclerView scheduleTimingsList, @NonNull TextView dialogDescription,
            @NonNull TextView dialogTitle) {
        this.rootCard = rootCard;
        this.backToEditingButton = backToEditingButton;
        this.proceedAnywayButton = proceedAnywayButton;
        this.warningIcon = warningIcon;
        this.scheduleTimingsList = scheduleTimingsList;
        this.dialogDescription = dialogDescription;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the view given to bind, already cast to CardView there.
        return rootCard;
    }

    @NonNull
    public static ClassTimingOverlapDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than parent. parent only
        // supplies layout parameters here, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_class_timing_overlap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassTimingOverlapDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps past this block, leaving id set to the view that was not found.
        // The six IDs are checked from the back-to-editing button down to the title.
        missingId: {
            id = R.id.btnBackToEditing;
            TextView backToEditingButton = ViewBindings.findChildViewById(rootView, id);
            if (backToEditingButton == null) {
                break missingId;
            }

            id = R.id.btnProceedAnyway;
            TextView proceedAnywayButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedAnywayButton == null) {
                break missingId;
            }

            id = R.id.ivWarningIcon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R.id.rvClassScheduleTimings;
            RecyclerView scheduleTimingsList = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTimingsList == null) {
                break missingId;
            }

            id = R.id.tvDialogDescription;
            TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (dialogDescription == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // Casting rootView requires the layout's top element to be a CardView. The
            // RecyclerView is passed on as found, with no adapter or layout manager set here.
            return new ClassTimingOverlapDialogBinding((CardView) rootView, backToEditingButton,
                    proceedAnywayButton, warningIcon, scheduleTimingsList, dialogDescription, dialogTitle);
        }
        // Only reached via break; the resource name of the missing ID is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
