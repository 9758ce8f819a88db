/*
 * Wraps the views of a grading screen: a toolbar, a done button inside its own layout, and six
 * included grade-range sections. bind resolves every view by ID in a fixed order; for each section
 * it first finds the container view and then calls GradeRangeBinding.bind on it, so one nested
 * binding is built per section. Any absent ID ends the lookup with an exception naming that ID,
 * and both inflate methods route the inflated root through the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomGradingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button doneButton;

    /**
     * Each grade field is a nested binding over an included layout rather than a view; the views
     * inside a section are reached through it.
     */
    @NonNull
    public final GradeRangeBinding gradeA;

    @NonNull
    public final GradeRangeBinding gradeB;

    @NonNull
    public final GradeRangeBinding gradeC;

    @NonNull
    public final GradeRangeBinding gradeD;

    @NonNull
    public final GradeRangeBinding gradeE;

    @NonNull
    public final GradeRangeBinding gradeF;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final Toolbar toolbar;

    public CustomGradingBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
            @NonNull GradeRangeBinding gradeA, @NonNull GradeRangeBinding gradeB,
            @NonNull GradeRangeBinding gradeC, @NonNull GradeRangeBinding gradeD,
            @NonNull GradeRangeBinding gradeE, @NonNull GradeRangeBinding gradeF,
            @NonNull LinearLayout buttonLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.gradeA = gradeA;
        this.gradeB = gradeB;
        this.gradeC = gradeC;
        this.gradeD = gradeD;
        this.gradeE = gradeE;
        this.gradeF = gradeF;
        this.buttonLayout = buttonLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomGradingBinding bind(@NonNull View rootView) {
        // id always holds the ID being checked, so a break out of the labeled block leaves it
        // naming the absent view, for example the layout_grade_c ID if that section is the first
        // one not found.
        int id = R.id.btn_done;
        missing: {
            Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missing;
            }

            id = R.id.layout_grade_a;
            // Only the container's presence is checked here; the views inside it are resolved by
            // GradeRangeBinding.bind, not by this method.
            View gradeAView = ViewBindings.findChildViewById(rootView, id);
            if (gradeAView == null) {
                break missing;
            }
            // The nested binding is built right away, before later IDs are checked; if a later
            // lookup fails, it is simply dropped with the other locals.
            GradeRangeBinding gradeA = GradeRangeBinding.bind(gradeAView);

            id = R.id.layout_grade_b;
            View gradeBView = ViewBindings.findChildViewById(rootView, id);
            if (gradeBView == null) {
                break missing;
            }
            GradeRangeBinding gradeB = GradeRangeBinding.bind(gradeBView);

            id = R.id.layout_grade_c;
            View gradeCView = ViewBindings.findChildViewById(rootView, id);
            if (gradeCView == null) {
                break missing;
            }
            GradeRangeBinding gradeC = GradeRangeBinding.bind(gradeCView);

            id = R.id.layout_grade_d;
            View gradeDView = ViewBindings.findChildViewById(rootView, id);
            if (gradeDView == null) {
                break missing;
            }
            GradeRangeBinding gradeD = GradeRangeBinding.bind(gradeDView);

            id = R.id.layout_grade_e;
            View gradeEView = ViewBindings.findChildViewById(rootView, id);
            if (gradeEView == null) {
                break missing;
            }
            GradeRangeBinding gradeE = GradeRangeBinding.bind(gradeEView);

            id = R.id.layout_grade_f;
            View gradeFView = ViewBindings.findChildViewById(rootView, id);
            if (gradeFView == null) {
                break missing;
            }
            GradeRangeBinding gradeF = GradeRangeBinding.bind(gradeFView);

            id = R.id.ll_btn_done;
            LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missing;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            // Reached only when all ten lookups succeeded; the cast requires the layout root to be
            // a RelativeLayout.
            return new CustomGradingBinding((RelativeLayout) rootView, doneButton, gradeA, gradeB,
                    gradeC, gradeD, gradeE, gradeF, buttonLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomGradingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-derived layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomGradingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent, which bind
        // requires; attaching is handled below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_custom_grading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
