/*
 * Holds typed references to the views of the activity_upload_answer_sheet layout: a LinearLayout
 * root containing a toolbar, a scroll view, an attachment RecyclerView, add and done controls,
 * collapse icons and header texts. Both inflate overloads build the tree unattached and pass its
 * root to bind. bind resolves fifteen required children by ID and hands them, with the root, to
 * the constructor. A missing child ends bind with a NullPointerException that names its resource
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class UploadAnswerSheetBinding implements ViewBinding {
    @NonNull
    public final TextView addButton;

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final TextView disableAddButton;

    @NonNull
    public final ImageView collapseDownIcon;

    @NonNull
    public final ImageView collapseUpIcon;

    @NonNull
    public final AppCompatTextView fileCountText;

    @NonNull
    public final AppCompatTextView userHintText;

    /**
     * Typed as plain View, so any element with the separator's ID satisfies bind.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final LinearLayout addFilesLayout;

    @NonNull
    public final LinearLayout disableAddFilesLayout;

    @NonNull
    public final LinearLayout doneButtonLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Comes from the view passed to bind rather than from an ID lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout docsListContainer;

    @NonNull
    public final RecyclerView attachmentList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Sixteen positional arguments. The four LinearLayouts, the two ImageViews and the TextView
     * parameters can each be swapped among themselves without a compile error. AppCompatTextView
     * is a TextView subclass, so fileCountText could also slip into a TextView slot. bind must
     * pass them in exactly this order.
     */
    public UploadAnswerSheetBinding(@NonNull LinearLayout rootLayout, @NonNull TextView addButton,
            @NonNull LinearLayout addFilesLayout, @NonNull TextView doneButton,
            @NonNull ConstraintLayout docsListContainer, @NonNull TextView disableAddButton,
            @NonNull LinearLayout disableAddFilesLayout, @NonNull ImageView collapseDownIcon,
            @NonNull ImageView collapseUpIcon, @NonNull LinearLayout doneButtonLayout,
            @NonNull ScrollView scrollView, @NonNull RecyclerView attachmentList,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView fileCountText,
            @NonNull AppCompatTextView userHintText, @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.addFilesLayout = addFilesLayout;
        this.doneButton = doneButton;
        this.docsListContainer = docsListContainer;
        this.disableAddButton = disableAddButton;
        this.disableAddFilesLayout = disableAddFilesLayout;
        this.collapseDownIcon = collapseDownIcon;
        this.collapseUpIcon = collapseUpIcon;
        this.doneButtonLayout = doneButtonLayout;
        this.scrollView = scrollView;
        this.attachmentList = attachmentList;
        this.toolbar = toolbar;
        this.fileCountText = fileCountText;
        this.userHintText = userHintText;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root bind received, cast to LinearLayout there.
        return rootLayout;
    }

    @NonNull
    public static UploadAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root element's layout_ attributes are not turned into layout
        // parameters, and the tree is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false. When attachToParent is
        // true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_upload_answer_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadAnswerSheetBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break, it names the view that was
        // missing. The first absent view in this order is the one reported: if both R.id.b_done
        // and R.id.toolbar are missing, the message names b_done.
        missingId: {
            id = R.id.add_button;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.addFiles;
            LinearLayout addFilesLayout = ViewBindings.findChildViewById(rootView, id);
            if (addFilesLayout == null) {
                break missingId;
            }

            id = R.id.b_done;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.clDocsListContainer;
            ConstraintLayout docsListContainer = ViewBindings.findChildViewById(rootView, id);
            if (docsListContainer == null) {
                break missingId;
            }

            id = R.id.disable_add_button;
            TextView disableAddButton = ViewBindings.findChildViewById(rootView, id);
            if (disableAddButton == null) {
                break missingId;
            }

            id = R.id.disableAddFiles;
            LinearLayout disableAddFilesLayout = ViewBindings.findChildViewById(rootView, id);
            if (disableAddFilesLayout == null) {
                break missingId;
            }

            id = R.id.iv_collapseButtonDown;
            ImageView collapseDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (collapseDownIcon == null) {
                break missingId;
            }

            id = R.id.iv_collapseButtonUp;
            ImageView collapseUpIcon = ViewBindings.findChildViewById(rootView, id);
            if (collapseUpIcon == null) {
                break missingId;
            }

            id = R.id.llBtnDone;
            LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (doneButtonLayout == null) {
                break missingId;
            }

            id = R.id.ll_scroll;
            // The view under this ID must be a ScrollView or a subclass; any other type fails the
            // assignment with ClassCastException rather than reaching the missing-view error.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.rvAttachmentList;
            RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
            if (attachmentList == null) {
                break missingId;
            }

            // R.id.toolbar is one constant shared by every layout that uses that ID. The search is
            // confined to rootView's tree, so it finds this layout's toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvHeadingFileCount;
            // Requires an AppCompatTextView or subclass under this ID. A view of another type
            // throws ClassCastException here instead of being reported as missing.
            AppCompatTextView fileCountText = ViewBindings.findChildViewById(rootView, id);
            if (fileCountText == null) {
                break missingId;
            }

            id = R.id.tvUserHintMessage;
            AppCompatTextView userHintText = ViewBindings.findChildViewById(rootView, id);
            if (userHintText == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout. The argument order
            // mirrors the constructor, not the field declarations.
            return new UploadAnswerSheetBinding((LinearLayout) rootView, addButton, addFilesLayout, doneButton,
                    docsListContainer, disableAddButton, disableAddFilesLayout, collapseDownIcon, collapseUpIcon,
                    doneButtonLayout, scrollView, attachmentList, toolbar, fileCountText, userHintText, separator);
        }
        // Reached only by a break from the block above. The resource name of the stored ID is
        // appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
