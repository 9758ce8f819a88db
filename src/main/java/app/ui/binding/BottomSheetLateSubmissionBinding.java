/*
 * Binds the layout_bottom_sheet_late_submission layout to typed references: a header LinearLayout,
 * a Button and two TextViews. The inflate overloads create the view detached, optionally add it to
 * a parent, then call bind. bind resolves the four children by ID in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class BottomSheetLateSubmissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * Declared as a Button, so the cast in bind throws ClassCastException if the view under
     * R.id.tv_cancel is any other type.
     */
    @NonNull
    public final Button tvCancel;

    @NonNull
    public final TextView tvEmblem;

    @NonNull
    public final TextView tvOptionHeader;

    public BottomSheetLateSubmissionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llHeader, @NonNull Button tvCancel, @NonNull TextView tvEmblem,
            @NonNull TextView tvOptionHeader) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.tvCancel = tvCancel;
        this.tvEmblem = tvEmblem;
        this.tvOptionHeader = tvOptionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetLateSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetLateSubmissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. addView below does the attaching, so bind gets the layout
        // root and not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_late_submission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLateSubmissionBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this block and lands on the throw below, so the constructor call is
        // skipped.
        missingId: {
            id = R.id.ll_header;
            LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            Button tvCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvEmblem;
            TextView tvEmblem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmblem == null) {
                break missingId;
            }

            id = R.id.tv_option_header;
            TextView tvOptionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOptionHeader == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without any lookup. A different root type throws
            // ClassCastException, and only after all four children were found.
            return new BottomSheetLateSubmissionBinding((LinearLayout) rootView, llHeader, tvCancel,
                    tvEmblem, tvOptionHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
