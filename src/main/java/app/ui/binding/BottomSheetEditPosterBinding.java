/*
 * Holds direct references to every view in the bottom_sheet_edit_poster layout, so callers can
 * read and fill the edit-poster form without repeated lookups. A caller either uses inflate, which
 * builds the layout and passes its root to bind, or calls bind on a root it already holds. bind
 * looks up thirty-two child views by ID in a fixed order and stops at the first one it cannot
 * find, throwing with that ID's resource name. Otherwise it hands every view to the constructor.
 * The resulting instance only wraps views, keeps no other state, and its fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and annotated NonNull. bind checks each lookup result before calling the
 * constructor, so an instance built through bind never holds a null view.
 */
public final class BottomSheetEditPosterBinding implements ViewBinding {
    /**
     * The layout's top-level view, taken from the root passed to bind. getRoot returns it so the
     * caller can show or place the whole sheet.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView btnSave;

    /**
     * The EditText fields and the TextInputLayout fields are separate references. bind finds each
     * by its own ID, so neither is reached through the other.
     */
    @NonNull
    public final EditText enterHeading;

    @NonNull
    public final EditText enterOrg;

    @NonNull
    public final EditText enterTip1;

    @NonNull
    public final EditText enterTip2;

    @NonNull
    public final EditText enterTip3;

    @NonNull
    public final EditText enterTip4;

    @NonNull
    public final EditText enterTitle1;

    @NonNull
    public final EditText enterTitle2;

    @NonNull
    public final EditText enterTitle3;

    @NonNull
    public final EditText enterWhatsapp;

    @NonNull
    public final TextInputLayout headingLayout;

    @NonNull
    public final TextInputLayout orgLayout;

    @NonNull
    public final TextView tipText1;

    @NonNull
    public final TextView tipText2;

    @NonNull
    public final TextView tipText3;

    @NonNull
    public final TextView tipText4;

    @NonNull
    public final TextInputLayout tips1Layout;

    @NonNull
    public final TextInputLayout tips2Layout;

    @NonNull
    public final TextInputLayout tips3Layout;

    @NonNull
    public final TextInputLayout tips4Layout;

    @NonNull
    public final TextInputLayout title1Layout;

    @NonNull
    public final TextInputLayout title2Layout;

    @NonNull
    public final TextInputLayout title3Layout;

    @NonNull
    public final TextView tvHeadingCharCount;

    @NonNull
    public final TextView tvOrgName;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvWhatsAppNo;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final TextInputLayout whatsAppLayout;

    /**
     * Copies references only and checks nothing. When called directly rather than through bind,
     * the NonNull annotations are the only guard against null or mismatched views.
     */
    public BottomSheetEditPosterBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView btnSave, @NonNull EditText enterHeading, @NonNull EditText enterOrg,
            @NonNull EditText enterTip1, @NonNull EditText enterTip2, @NonNull EditText enterTip3,
            @NonNull EditText enterTip4, @NonNull EditText enterTitle1,
            @NonNull EditText enterTitle2, @NonNull EditText enterTitle3,
            @NonNull EditText enterWhatsapp, @NonNull TextInputLayout headingLayout,
            @NonNull TextInputLayout orgLayout, @NonNull TextView tipText1,
            @NonNull TextView tipText2, @NonNull TextView tipText3, @NonNull TextView tipText4,
            @NonNull TextInputLayout tips1Layout, @NonNull TextInputLayout tips2Layout,
            @NonNull TextInputLayout tips3Layout, @NonNull TextInputLayout tips4Layout,
            @NonNull TextInputLayout title1Layout, @NonNull TextInputLayout title2Layout,
            @NonNull TextInputLayout title3Layout, @NonNull TextView tvHeadingCharCount,
            @NonNull TextView tvOrgName, @NonNull TextView tvText1, @NonNull TextView tvText2,
            @NonNull TextView tvText3, @NonNull TextView tvWhatsAppNo, @NonNull View viewDivider,
            @NonNull TextInputLayout whatsAppLayout) {
        // Assignments follow the parameter order. Swapping two parameters of the same type, such
        // as enterTip1 and enterTip2, at a call site would still compile but bind the wrong views
        // to these fields.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.enterHeading = enterHeading;
        this.enterOrg = enterOrg;
        this.enterTip1 = enterTip1;
        this.enterTip2 = enterTip2;
        this.enterTip3 = enterTip3;
        this.enterTip4 = enterTip4;
        this.enterTitle1 = enterTitle1;
        this.enterTitle2 = enterTitle2;
        this.enterTitle3 = enterTitle3;
        this.enterWhatsapp = enterWhatsapp;
        this.headingLayout = headingLayout;
        this.orgLayout = orgLayout;
        this.tipText1 = tipText1;
        this.tipText2 = tipText2;
        this.tipText3 = tipText3;
        this.tipText4 = tipText4;
        this.tips1Layout = tips1Layout;
        this.tips2Layout = tips2Layout;
        this.tips3Layout = tips3Layout;
        this.tips4Layout = tips4Layout;
        this.title1Layout = title1Layout;
        this.title2Layout = title2Layout;
        this.title3Layout = title3Layout;
        this.tvHeadingCharCount = tvHeadingCharCount;
        this.tvOrgName = tvOrgName;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvWhatsAppNo = tvWhatsAppNo;
        this.viewDivider = viewDivider;
        this.whatsAppLayout = whatsAppLayout;
    }

    /**
     * Returns the narrower NestedScrollView type. That still satisfies ViewBinding through a
     * covariant return and spares callers a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes parent to the inflater with attaching off, so the root's layout parameters are built
     * from parent. It then adds the root itself when attachToParent is true, and in that case
     * parent must be non-null for addView.
     */
    @NonNull
    public static BottomSheetEditPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false as the last argument, LayoutInflater.inflate returns the layout's own root
        // rather than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.bottom_sheet_edit_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static BottomSheetEditPosterBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so after a break it names the view
        // that was not found.
        int id;
        // Labelled block: any break jumps past the return to the throw below, giving all
        // thirty-two checks one shared failure path.
        missingId: {
            // For example, if btn_save is absent, this first check breaks with id equal to
            // R.id.btn_save and no further lookups run.
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.enter_heading;
            // findChildViewById returns null when no view under rootView has the ID. Its generic
            // result is checked against EditText only at this assignment, so a view of another
            // class with this ID throws ClassCastException here instead of reaching the null
            // check.
            EditText enterHeading = ViewBindings.findChildViewById(rootView, id);
            if (enterHeading == null) {
                break missingId;
            }

            id = R.id.enter_org;
            EditText enterOrg = ViewBindings.findChildViewById(rootView, id);
            if (enterOrg == null) {
                break missingId;
            }

            id = R.id.enter_tip1;
            // The four tip EditTexts are looked up before the three title EditTexts, matching the
            // order of the constructor's parameters.
            EditText enterTip1 = ViewBindings.findChildViewById(rootView, id);
            if (enterTip1 == null) {
                break missingId;
            }

            id = R.id.enter_tip2;
            EditText enterTip2 = ViewBindings.findChildViewById(rootView, id);
            if (enterTip2 == null) {
                break missingId;
            }

            id = R.id.enter_tip3;
            EditText enterTip3 = ViewBindings.findChildViewById(rootView, id);
            if (enterTip3 == null) {
                break missingId;
            }

            id = R.id.enter_tip4;
            EditText enterTip4 = ViewBindings.findChildViewById(rootView, id);
            if (enterTip4 == null) {
                break missingId;
            }

            id = R.id.enter_title1;
            EditText enterTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (enterTitle1 == null) {
                break missingId;
            }

            id = R.id.enter_title2;
            EditText enterTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (enterTitle2 == null) {
                break missingId;
            }

            id = R.id.enter_title3;
            EditText enterTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (enterTitle3 == null) {
                break missingId;
            }

            id = R.id.enter_whatsapp;
            EditText enterWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (enterWhatsapp == null) {
                break missingId;
            }

            // Order matters only for reporting: when several IDs are absent, the message names the
            // earliest one in this sequence.
            id = R.id.headingLayout;
            TextInputLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
            if (headingLayout == null) {
                break missingId;
            }

            id = R.id.orgLayout;
            TextInputLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
            if (orgLayout == null) {
                break missingId;
            }

            id = R.id.tipText1;
            TextView tipText1 = ViewBindings.findChildViewById(rootView, id);
            if (tipText1 == null) {
                break missingId;
            }

            id = R.id.tipText2;
            TextView tipText2 = ViewBindings.findChildViewById(rootView, id);
            if (tipText2 == null) {
                break missingId;
            }

            id = R.id.tipText3;
            TextView tipText3 = ViewBindings.findChildViewById(rootView, id);
            if (tipText3 == null) {
                break missingId;
            }

            id = R.id.tipText4;
            TextView tipText4 = ViewBindings.findChildViewById(rootView, id);
            if (tipText4 == null) {
                break missingId;
            }

            id = R.id.tips1Layout;
            TextInputLayout tips1Layout = ViewBindings.findChildViewById(rootView, id);
            if (tips1Layout == null) {
                break missingId;
            }

            id = R.id.tips2Layout;
            TextInputLayout tips2Layout = ViewBindings.findChildViewById(rootView, id);
            if (tips2Layout == null) {
                break missingId;
            }

            id = R.id.tips3Layout;
            TextInputLayout tips3Layout = ViewBindings.findChildViewById(rootView, id);
            if (tips3Layout == null) {
                break missingId;
            }

            id = R.id.tips4Layout;
            TextInputLayout tips4Layout = ViewBindings.findChildViewById(rootView, id);
            if (tips4Layout == null) {
                break missingId;
            }

            id = R.id.title1Layout;
            TextInputLayout title1Layout = ViewBindings.findChildViewById(rootView, id);
            if (title1Layout == null) {
                break missingId;
            }

            id = R.id.title2Layout;
            TextInputLayout title2Layout = ViewBindings.findChildViewById(rootView, id);
            if (title2Layout == null) {
                break missingId;
            }

            id = R.id.title3Layout;
            TextInputLayout title3Layout = ViewBindings.findChildViewById(rootView, id);
            if (title3Layout == null) {
                break missingId;
            }

            // The remaining TextViews follow all TextInputLayout lookups. A failure here means all
            // twenty-four earlier views were found.
            id = R.id.tvHeadingCharCount;
            TextView tvHeadingCharCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingCharCount == null) {
                break missingId;
            }

            id = R.id.tvOrgName;
            TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            id = R.id.tvText1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tvText2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tvText3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tvWhatsAppNo;
            TextView tvWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
            if (tvWhatsAppNo == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // Declared as a plain View, so any view carrying this ID passes the check whatever its
            // class.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.whatsAppLayout;
            TextInputLayout whatsAppLayout = ViewBindings.findChildViewById(rootView, id);
            if (whatsAppLayout == null) {
                break missingId;
            }

            // The cast to NestedScrollView happens only after every lookup succeeds. A root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new BottomSheetEditPosterBinding((NestedScrollView) rootView, btnSave,
                    enterHeading, enterOrg, enterTip1, enterTip2, enterTip3, enterTip4, enterTitle1,
                    enterTitle2, enterTitle3, enterWhatsapp, headingLayout, orgLayout, tipText1,
                    tipText2, tipText3, tipText4, tips1Layout, tips2Layout, tips3Layout,
                    tips4Layout, title1Layout, title2Layout, title3Layout, tvHeadingCharCount,
                    tvOrgName, tvText1, tvText2, tvText3, tvWhatsAppNo, viewDivider,
                    whatsAppLayout);
        }
        // getResourceName turns id into its full package:type/entry name, so the message points at
        // the exact view. It throws Resources.NotFoundException if id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so bind declares no exception and
        // callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
