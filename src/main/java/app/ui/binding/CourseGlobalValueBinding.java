/*
 * Collects the views of a course-wide value form into final fields: a check box, two text inputs,
 * four labels and an inner layout. bind is the way in. It looks up eight children of the given
 * root in a fixed order, and at the first missing one it stops and throws a NullPointerException
 * naming that ID. Callers inflate the layout themselves and pass its root, which must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseGlobalValueBinding implements ViewBinding {

    public final LinearLayout root;

    public final CheckBox globalCheckBox;

    public final EditText minCoursePrice;

    public final EditText sharePercent;

    public final LinearLayout globalValueLayout;

    public final TextView courseShareInfo;

    public final TextView globalInfo;

    public final TextView minResalePrice;

    public final TextView shareResalePrice;

    /**
     * Stores the references as given without checks; bind is what guarantees they are non-null.
     */
    public CourseGlobalValueBinding(LinearLayout rootView, CheckBox globalCheckBox, EditText minCoursePrice, EditText sharePercent, LinearLayout globalValueLayout, TextView courseShareInfo, TextView globalInfo, TextView minResalePrice, TextView shareResalePrice) {
        this.root = rootView;
        this.globalCheckBox = globalCheckBox;
        this.minCoursePrice = minCoursePrice;
        this.sharePercent = sharePercent;
        this.globalValueLayout = globalValueLayout;
        this.courseShareInfo = courseShareInfo;
        this.globalInfo = globalInfo;
        this.minResalePrice = minResalePrice;
        this.shareResalePrice = shareResalePrice;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CourseGlobalValueBinding bind(View rootView) {
        int id;
        // The lookups run in this order, so when two children are missing the error names the
        // earlier one; for example, cb_global is reported before et_share_percent.
        missingId: {
            id = R.id.cb_global;
            CheckBox globalCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (globalCheckBox == null) {
                break missingId;
            }
            id = R.id.et_min_course_price;
            EditText minCoursePrice = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (minCoursePrice == null) {
                break missingId;
            }
            id = R.id.et_share_percent;
            EditText sharePercent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (sharePercent == null) {
                break missingId;
            }
            id = R.id.ll_course_global_value;
            // Unlike root, this layout is found as a child by ID.
            LinearLayout globalValueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (globalValueLayout == null) {
                break missingId;
            }
            id = R.id.tv_course_share_info;
            TextView courseShareInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseShareInfo == null) {
                break missingId;
            }
            id = R.id.tv_global_info;
            TextView globalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (globalInfo == null) {
                break missingId;
            }
            id = R.id.tv_min_resale_price;
            TextView minResalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minResalePrice == null) {
                break missingId;
            }
            id = R.id.tv_share_resale_price;
            TextView shareResalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareResalePrice == null) {
                break missingId;
            }
            // The root is cast only after all lookups, so a root of another type throws
            // ClassCastException only once every child has been found.
            return new CourseGlobalValueBinding((LinearLayout) rootView, globalCheckBox,
                    minCoursePrice, sharePercent, globalValueLayout, courseShareInfo, globalInfo,
                    minResalePrice, shareResalePrice);
        }
        // Reached only through a break; the message carries the resource name of the ID left in
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
