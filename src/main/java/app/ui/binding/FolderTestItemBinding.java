/*
 * Binds a folder or test list row to typed fields: a ConstraintLayout holding two image views, a
 * radio button inside a linear holder, a title, a count and a divider. inflate builds
 * listitem_folder_test_ui and hands its root to bind. bind resolves the seven children one by one
 * and either throws naming the first absent id or returns a holder whose references never change.
 * The class offers only the inflate overload taking a parent and attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binding class for folder and test list items.
 */
public final class FolderTestItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChevronRight;

    @NonNull
    public final ImageView ivFolder;

    /**
     * Resolved from the id ll_rb_iv_holder, whose name differs from this field's.
     */
    @NonNull
    public final LinearLayout llRbHolder;

    @NonNull
    public final RadioButton rbSelectTestFolder;

    @NonNull
    public final TextView tvFolderTitle;

    @NonNull
    public final TextView tvTestFolderCount;

    /**
     * Typed as plain View, so any view carrying view_divider_1 satisfies the lookup whatever its
     * class.
     */
    @NonNull
    public final View viewDivider1;

    public FolderTestItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView ivChevronRight,
                                @NonNull ImageView ivFolder,
                                @NonNull LinearLayout llRbHolder,
                                @NonNull RadioButton rbSelectTestFolder,
                                @NonNull TextView tvFolderTitle,
                                @NonNull TextView tvTestFolderCount,
                                @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.ivChevronRight = ivChevronRight;
        this.ivFolder = ivFolder;
        this.llRbHolder = llRbHolder;
        this.rbSelectTestFolder = rbSelectTestFolder;
        this.tvFolderTitle = tvFolderTitle;
        this.tvTestFolderCount = tvTestFolderCount;
        this.viewDivider1 = viewDivider1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderTestItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated without attaching so bind gets the row's own root; a non-null parent still
        // supplies layout params, and attachToParent with a null parent would call addView on
        // null.
        View root = inflater.inflate(R.layout.listitem_folder_test_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderTestItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the error.
        int id;
        // Order matters only for the error: with several ids missing, the first in this sequence
        // is the one reported.
        missingId: {
            id = R.id.iv_chevron_right;
            ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
            if (ivChevronRight == null) {
                break missingId;
            }

            id = R.id.iv_folder;
            ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivFolder == null) {
                break missingId;
            }

            id = R.id.ll_rb_iv_holder;
            LinearLayout llRbHolder = ViewBindings.findChildViewById(rootView, id);
            if (llRbHolder == null) {
                break missingId;
            }

            id = R.id.rb_select_test_folder;
            RadioButton rbSelectTestFolder = ViewBindings.findChildViewById(rootView, id);
            if (rbSelectTestFolder == null) {
                break missingId;
            }

            id = R.id.tv_folder_title;
            TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderTitle == null) {
                break missingId;
            }

            id = R.id.tv_test_folder_count;
            TextView tvTestFolderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTestFolderCount == null) {
                break missingId;
            }

            id = R.id.view_divider_1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all seven lookups succeed, so a wrong root
            // type surfaces as ClassCastException, not as the missing-view error.
            return new FolderTestItemBinding((ConstraintLayout) rootView, ivChevronRight, ivFolder,
                    llRbHolder, rbSelectTestFolder, tvFolderTitle, tvTestFolderCount, viewDivider1);
        }
        // id holds the lookup that broke out, and getResourceName converts it to the resource name
        // shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
