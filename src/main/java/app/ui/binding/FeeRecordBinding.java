/*
 * Holds typed references to every view of the activity_fee_record layout, so screen code reads
 * fields instead of repeating id lookups. Either inflate overload builds the layout and passes its
 * root to bind, or a caller hands an already inflated root straight to bind. bind resolves each
 * required child by id and throws on the first one it cannot find. It wraps the two included
 * sub-layouts in their own bindings and passes everything positionally to the constructor. Every
 * field is final and set once, and getRoot returns the same LinearLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Type-safe reference to the association between the views defined in the associated layout file
 * and the Java view references used to interact with them.
 */
public final class FeeRecordBinding implements ViewBinding {

    /**
     * The root view of the associated layout file.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public final Button doneButtonEl;

    public final CheckBox allowZenteLixCheckboxEl;

    public final EditText discountEditTextEl;

    public final EditText transactionNameEditTextEl;

    public final ImageView zenteLixImageEl;

    public final LinearLayout doneButtonContainerEl;

    public final LinearLayout checkboxContainerEl;

    public final LinearLayout discountContainerEl;

    public final LinearLayout zenteLixContainerEl;

    /**
     * A nested binding rather than a raw view: it is built by ZenteLixLearnMoreBinding.bind from
     * the view found under R.id.llZenteLixLearnMore, and that include's own children are reached
     * through its fields.
     */
    public final ZenteLixLearnMoreBinding zenteLixLearnMoreEl;

    /**
     * Also a nested binding, created by HelpVideosBinding.bind from the view under
     * R.id.ll_help_videos.
     */
    public final HelpVideosBinding helpVideosEl;

    public final LinearLayout feeStructureSelectorEl;

    public final LinearLayout studentSelectorEl;

    public final LinearLayout transactionNameContainerEl;

    /**
     * Resolved from R.id.spinner_handling_charge.
     */
    public final Spinner handlingChargeSpinnerEl;

    public final Toolbar toolbarEl;

    public final TextView discountAdjustmentTextEl;

    public final TextView emiSchemesTextEl;

    /**
     * Resolved from R.id.tvEzCredStatus, so this field name and the layout id do not match; search
     * the layout by that id when changing this view.
     */
    public final TextView zenteLixStatusTextEl;

    public final TextView feeStructureTextEl;

    public final TextView gstLabelTextEl;

    public final TextView gstTypeTextEl;

    public final TextView selectDateTextEl;

    public final TextView studentNameTextEl;

    /**
     * Receives views that are already resolved; bind is the only caller shown. Arguments are
     * positional and many share a type (seven LinearLayouts besides the root, eight TextViews).
     * Swapping two of the same type still compiles but silently wires a field to the wrong view.
     */
    public FeeRecordBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button b_done,
            @NonNull CheckBox cbAllowZenteLix,
            @NonNull EditText et_discount,
            @NonNull EditText et_transaction_name,
            @NonNull ImageView ivZentelix,
            @NonNull LinearLayout ll_btn_done,
            @NonNull LinearLayout ll_checkbox_container,
            @NonNull LinearLayout ll_discount,
            @NonNull LinearLayout llZenteLixContainer,
            @NonNull ZenteLixLearnMoreBinding llZenteLixLearnMore,
            @NonNull HelpVideosBinding llHelpVideos,
            @NonNull LinearLayout ll_select_fee_structure,
            @NonNull LinearLayout ll_select_student,
            @NonNull LinearLayout ll_transaction_name,
            @NonNull Spinner spinnerHandlingCharge,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvDiscountAdjustment,
            @NonNull TextView tvEmiSchemes,
            @NonNull TextView tvEzCredStatus,
            @NonNull TextView tv_fee_structure,
            @NonNull TextView tv_gst_label,
            @NonNull TextView tv_gst_type,
            @NonNull TextView tv_select_date,
            @NonNull TextView tv_student_name) {
        // Each assignment copies one parameter into the public field with the matching position.
        // Renaming a field changes the names that every user of this binding reads.
        this.rootLayout = rootView;
        this.doneButtonEl = b_done;
        this.allowZenteLixCheckboxEl = cbAllowZenteLix;
        this.discountEditTextEl = et_discount;
        this.transactionNameEditTextEl = et_transaction_name;
        this.zenteLixImageEl = ivZentelix;
        this.doneButtonContainerEl = ll_btn_done;
        this.checkboxContainerEl = ll_checkbox_container;
        this.discountContainerEl = ll_discount;
        this.zenteLixContainerEl = llZenteLixContainer;
        this.zenteLixLearnMoreEl = llZenteLixLearnMore;
        this.helpVideosEl = llHelpVideos;
        this.feeStructureSelectorEl = ll_select_fee_structure;
        this.studentSelectorEl = ll_select_student;
        this.transactionNameContainerEl = ll_transaction_name;
        this.handlingChargeSpinnerEl = spinnerHandlingCharge;
        this.toolbarEl = toolbar;
        this.discountAdjustmentTextEl = tvDiscountAdjustment;
        this.emiSchemesTextEl = tvEmiSchemes;
        this.zenteLixStatusTextEl = tvEzCredStatus;
        this.feeStructureTextEl = tv_fee_structure;
        this.gstLabelTextEl = tv_gst_label;
        this.gstTypeTextEl = tv_gst_type;
        this.selectDateTextEl = tv_select_date;
        this.studentNameTextEl = tv_student_name;
    }

    /**
     * Implements ViewBinding with a covariant LinearLayout return type, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Resolves every required view in a fixed order and stops at the first missing one with a
     * NullPointerException, so one call reports at most one missing id.
     * ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
     * Because the result is assigned to a typed local, a view that has the right id but the wrong
     * class fails with ClassCastException instead. rootView must be a LinearLayout because of the
     * cast in the final constructor call.
     */
    public static FeeRecordBinding bind(@NonNull View rootView) {
        // Every lookup block follows the same pattern: read the id, find the view, throw if it is
        // absent. getResourceName turns the integer id into a readable name of the form
        // package:id/b_done, which points straight at the id the layout lacks.
        int id_b_done = R.id.b_done;
        Button b_done = ViewBindings.findChildViewById(rootView, id_b_done);
        if (b_done == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_b_done));
        }

        int id_cbAllowZenteLix = R.id.cbAllowZenteLix;
        CheckBox cbAllowZenteLix = ViewBindings.findChildViewById(rootView, id_cbAllowZenteLix);
        if (cbAllowZenteLix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_cbAllowZenteLix));
        }

        int id_et_discount = R.id.et_discount;
        EditText et_discount = ViewBindings.findChildViewById(rootView, id_et_discount);
        if (et_discount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_et_discount));
        }

        int id_et_transaction_name = R.id.et_transaction_name;
        EditText et_transaction_name = ViewBindings.findChildViewById(rootView, id_et_transaction_name);
        if (et_transaction_name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_et_transaction_name));
        }

        int id_ivZentelix = R.id.ivZentelix;
        ImageView ivZentelix = ViewBindings.findChildViewById(rootView, id_ivZentelix);
        if (ivZentelix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ivZentelix));
        }

        int id_ll_btn_done = R.id.ll_btn_done;
        LinearLayout ll_btn_done = ViewBindings.findChildViewById(rootView, id_ll_btn_done);
        if (ll_btn_done == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_btn_done));
        }

        int id_ll_checkbox_container = R.id.ll_checkbox_container;
        LinearLayout ll_checkbox_container = ViewBindings.findChildViewById(rootView, id_ll_checkbox_container);
        if (ll_checkbox_container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_checkbox_container));
        }

        int id_ll_discount = R.id.ll_discount;
        LinearLayout ll_discount = ViewBindings.findChildViewById(rootView, id_ll_discount);
        if (ll_discount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_discount));
        }

        int id_llZenteLixContainer = R.id.llZenteLixContainer;
        LinearLayout llZenteLixContainer = ViewBindings.findChildViewById(rootView, id_llZenteLixContainer);
        if (llZenteLixContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_llZenteLixContainer));
        }

        // Included layouts are looked up as plain View and passed to the nested binding's bind.
        // That call runs its own lookups, so it can also throw for a child missing inside the
        // include.
        int id_llZenteLixLearnMore = R.id.llZenteLixLearnMore;
        View llZenteLixLearnMore = ViewBindings.findChildViewById(rootView, id_llZenteLixLearnMore);
        if (llZenteLixLearnMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_llZenteLixLearnMore));
        }
        ZenteLixLearnMoreBinding llZenteLixLearnMoreEl = ZenteLixLearnMoreBinding.bind(llZenteLixLearnMore);

        int id_ll_help_videos = R.id.ll_help_videos;
        View ll_help_videos = ViewBindings.findChildViewById(rootView, id_ll_help_videos);
        if (ll_help_videos == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_help_videos));
        }
        // Same include pattern as above; the nested binding is built before the remaining lookups,
        // so a failure inside the include stops bind before the later views are checked.
        HelpVideosBinding llHelpVideosEl = HelpVideosBinding.bind(ll_help_videos);

        int id_ll_select_fee_structure = R.id.ll_select_fee_structure;
        LinearLayout ll_select_fee_structure = ViewBindings.findChildViewById(rootView, id_ll_select_fee_structure);
        if (ll_select_fee_structure == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_select_fee_structure));
        }

        int id_ll_select_student = R.id.ll_select_student;
        LinearLayout ll_select_student = ViewBindings.findChildViewById(rootView, id_ll_select_student);
        if (ll_select_student == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_select_student));
        }

        int id_ll_transaction_name = R.id.ll_transaction_name;
        LinearLayout ll_transaction_name = ViewBindings.findChildViewById(rootView, id_ll_transaction_name);
        if (ll_transaction_name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_transaction_name));
        }

        // The local is named after the snake_case id, while the constructor parameter and field
        // use other names; the argument's position in the final call is what links them.
        int id_spinner_handling_charge = R.id.spinner_handling_charge;
        Spinner spinner_handling_charge = ViewBindings.findChildViewById(rootView, id_spinner_handling_charge);
        if (spinner_handling_charge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_spinner_handling_charge));
        }

        int id_toolbar = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_toolbar));
        }

        int id_tvDiscountAdjustment = R.id.tvDiscountAdjustment;
        TextView tvDiscountAdjustment = ViewBindings.findChildViewById(rootView, id_tvDiscountAdjustment);
        if (tvDiscountAdjustment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tvDiscountAdjustment));
        }

        int id_tvEmiSchemes = R.id.tvEmiSchemes;
        TextView tvEmiSchemes = ViewBindings.findChildViewById(rootView, id_tvEmiSchemes);
        if (tvEmiSchemes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tvEmiSchemes));
        }

        // The id here is tvEzCredStatus, and the value ends up in zenteLixStatusTextEl.
        int id_tvEzCredStatus = R.id.tvEzCredStatus;
        TextView tvEzCredStatus = ViewBindings.findChildViewById(rootView, id_tvEzCredStatus);
        if (tvEzCredStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tvEzCredStatus));
        }

        int id_tv_fee_structure = R.id.tv_fee_structure;
        TextView tv_fee_structure = ViewBindings.findChildViewById(rootView, id_tv_fee_structure);
        if (tv_fee_structure == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_fee_structure));
        }

        int id_tv_gst_label = R.id.tv_gst_label;
        TextView tv_gst_label = ViewBindings.findChildViewById(rootView, id_tv_gst_label);
        if (tv_gst_label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_gst_label));
        }

        int id_tv_gst_type = R.id.tv_gst_type;
        TextView tv_gst_type = ViewBindings.findChildViewById(rootView, id_tv_gst_type);
        if (tv_gst_type == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_gst_type));
        }

        int id_tv_select_date = R.id.tv_select_date;
        TextView tv_select_date = ViewBindings.findChildViewById(rootView, id_tv_select_date);
        if (tv_select_date == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_select_date));
        }

        int id_tv_student_name = R.id.tv_student_name;
        TextView tv_student_name = ViewBindings.findChildViewById(rootView, id_tv_student_name);
        if (tv_student_name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_student_name));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout, for example after
        // the layout's top-level element is changed to another container. The argument order must
        // match the constructor exactly.
        return new FeeRecordBinding((LinearLayout) rootView, b_done, cbAllowZenteLix,
                et_discount, et_transaction_name, ivZentelix, ll_btn_done,
                ll_checkbox_container, ll_discount, llZenteLixContainer,
                llZenteLixLearnMoreEl, llHelpVideosEl, ll_select_fee_structure,
                ll_select_student, ll_transaction_name, spinner_handling_charge,
                toolbar, tvDiscountAdjustment, tvEmiSchemes, tvEzCredStatus,
                tv_fee_structure, tv_gst_label, tv_gst_type, tv_select_date,
                tv_student_name);
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout params derived
     * from a container, and the caller must place it, for example as an activity's content view.
     */
    public static FeeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always calls LayoutInflater.inflate with attachToRoot false and then adds the view by hand.
     * Inflating this way makes the inflater return the layout's own root rather than the parent,
     * which bind needs. Passing parent still lets the inflater create layout params that suit that
     * container.
     */
    public static FeeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fee_record, parent, false);
        // parent must be non-null when attachToParent is true; the single-argument overload passes
        // null together with false, so it never reaches this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the exception is
        // thrown with the root already attached to parent.
        return bind(root);
    }
}
