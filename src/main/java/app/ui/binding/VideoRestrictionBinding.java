/*
 * Gives typed access to the controls of a layout with a LinearLayout root: two CheckBoxes, an
 * AppCompatCheckBox, an EditText, two SwitchCompat toggles, three TextViews and an inner
 * LinearLayout. bind resolves all ten children by resource id in one fixed order, nesting each
 * lookup inside the success of the one before. Either every field is filled, or no object is made
 * and a NullPointerException names the first id not found. The binding holds references only; it
 * reads or sets no control state, leaving that to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class VideoRestrictionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox cbMaxDuration;

    @NonNull
    public final CheckBox cbMaxNoView;

    /**
     * Typed as AppCompatCheckBox, unlike the two CheckBox fields. Because AppCompatCheckBox
     * extends CheckBox, such a view satisfies any of the three lookups, but a plain CheckBox at
     * cb_update_existing would fail the cast in bind.
     */
    @NonNull
    public final AppCompatCheckBox cbUpdateExisting;

    @NonNull
    public final EditText etNoOfViews;

    /**
     * An inner container, not the root, even though both are LinearLayouts; the constructor takes
     * them as separate arguments that must not be swapped.
     */
    @NonNull
    public final LinearLayout llVideoRestriction;

    @NonNull
    public final SwitchCompat swEnableWeb;

    @NonNull
    public final SwitchCompat swVideoRestriction;

    @NonNull
    public final TextView tvCourseShareInfo;

    @NonNull
    public final TextView tvMaxViews;

    @NonNull
    public final TextView tvVideoRestrictionInfo;

    /**
     * Arguments follow field declaration order. Three TextViews, two SwitchCompats and two
     * CheckBoxes share types, so a swap between same-typed arguments compiles and binds the wrong
     * views.
     */
    public VideoRestrictionBinding(@NonNull LinearLayout root, @NonNull CheckBox cbMaxDuration,
                                   @NonNull CheckBox cbMaxNoView, @NonNull AppCompatCheckBox cbUpdateExisting,
                                   @NonNull EditText etNoOfViews, @NonNull LinearLayout llVideoRestriction,
                                   @NonNull SwitchCompat swEnableWeb, @NonNull SwitchCompat swVideoRestriction,
                                   @NonNull TextView tvCourseShareInfo, @NonNull TextView tvMaxViews,
                                   @NonNull TextView tvVideoRestrictionInfo) {
        this.root = root;
        this.cbMaxDuration = cbMaxDuration;
        this.cbMaxNoView = cbMaxNoView;
        this.cbUpdateExisting = cbUpdateExisting;
        this.etNoOfViews = etNoOfViews;
        this.llVideoRestriction = llVideoRestriction;
        this.swEnableWeb = swEnableWeb;
        this.swVideoRestriction = swVideoRestriction;
        this.tvCourseShareInfo = tvCourseShareInfo;
        this.tvMaxViews = tvMaxViews;
        this.tvVideoRestrictionInfo = tvVideoRestrictionInfo;
    }

    @NonNull
    public static VideoRestrictionBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup returns null the throw below still
        // has the missing view's id to report.
        int id = R.id.cb_max_duration;
        CheckBox cbMaxDuration = ViewBindings.findChildViewById(rootView, id);
        if (cbMaxDuration != null) {
            id = R.id.cb_max_no_view;
            CheckBox cbMaxNoView = ViewBindings.findChildViewById(rootView, id);
            if (cbMaxNoView != null) {
                id = R.id.cb_update_existing;
                // findChildViewById casts its result to the variable's type, so a view of the
                // wrong class here fails with ClassCastException rather than the missing-view
                // exception.
                AppCompatCheckBox cbUpdateExisting = ViewBindings.findChildViewById(rootView, id);
                if (cbUpdateExisting != null) {
                    id = R.id.et_no_of_views;
                    EditText etNoOfViews = ViewBindings.findChildViewById(rootView, id);
                    if (etNoOfViews != null) {
                        id = R.id.ll_video_restriction;
                        LinearLayout llVideoRestriction = ViewBindings.findChildViewById(rootView, id);
                        if (llVideoRestriction != null) {
                            id = R.id.sw_enable_web;
                            SwitchCompat swEnableWeb = ViewBindings.findChildViewById(rootView, id);
                            if (swEnableWeb != null) {
                                id = R.id.sw_video_restriction;
                                SwitchCompat swVideoRestriction = ViewBindings.findChildViewById(rootView, id);
                                if (swVideoRestriction != null) {
                                    id = R.id.tv_course_share_info;
                                    TextView tvCourseShareInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCourseShareInfo != null) {
                                        id = R.id.tv_max_views;
                                        TextView tvMaxViews = ViewBindings.findChildViewById(rootView, id);
                                        if (tvMaxViews != null) {
                                            id = R.id.tv_video_restriction_info;
                                            TextView tvVideoRestrictionInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (tvVideoRestrictionInfo != null) {
                                                return new VideoRestrictionBinding((LinearLayout) rootView, cbMaxDuration,
                                                        cbMaxNoView, cbUpdateExisting, etNoOfViews, llVideoRestriction,
                                                        swEnableWeb, swVideoRestriction, tvCourseShareInfo, tvMaxViews,
                                                        tvVideoRestrictionInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // last id assigned. For example, it names tv_max_views when all eight earlier children
        // were found but that one was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the LinearLayout given to bind, not llVideoRestriction.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
