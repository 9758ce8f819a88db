/*
 * Wraps a grade-range row made of two EditTexts, for maximum and minimum, and three labels. There
 * is only bind, so the row is inflated elsewhere and its LinearLayout root is handed in. bind
 * finds the five children in a fixed order. It returns the binding, or throws and names the first
 * ID it could not find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.valmera.app.R;

public final class GradeRangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etMax;

    @NonNull
    public final EditText etMin;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvMaxLeft;

    @NonNull
    public final TextView tvMinLeft;

    /**
     * etMax comes before etMin, and tvMaxLeft before tvMinLeft. Each pair shares a type, so
     * swapping arguments compiles and silently crosses the maximum and minimum views.
     */
    public GradeRangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etMax,
            @NonNull EditText etMin, @NonNull TextView tvGrade, @NonNull TextView tvMaxLeft,
            @NonNull TextView tvMinLeft) {
        this.rootView = rootView;
        this.etMax = etMax;
        this.etMin = etMin;
        this.tvGrade = tvGrade;
        this.tvMaxLeft = tvMaxLeft;
        this.tvMinLeft = tvMinLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GradeRangeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The order is et_max, et_min, tv_grade, tv_max_left, tv_min_left. A row lacking both
            // et_min and tv_grade reports et_min.
            id = R.id.et_max;
            EditText etMax = ViewBindings.findChildViewById(rootView, id);
            if (etMax == null) {
                break missingId;
            }

            id = R.id.et_min;
            EditText etMin = ViewBindings.findChildViewById(rootView, id);
            if (etMin == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_max_left;
            TextView tvMaxLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxLeft == null) {
                break missingId;
            }

            id = R.id.tv_min_left;
            TextView tvMinLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvMinLeft == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout.
            return new GradeRangeBinding((LinearLayout) rootView, etMax, etMin, tvGrade, tvMaxLeft,
                    tvMinLeft);
        }
        // getResourceName turns the last assigned ID into its readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
