/*
 * Wraps one inflated batch list item so callers reach its card, three student images, six text
 * labels and an included footer through typed final fields instead of repeated view lookups.
 * Control enters through inflate, which creates the view tree and passes its root to bind, or
 * through bind directly on a tree that already exists. bind looks up every required child in a
 * fixed order and throws on the first one absent. It then wraps the footer view in its own binding
 * and builds the instance, whose getRoot returns the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding implementation for {@code R.layout.item_batch_list}.
 *
 * <p>Uses {@link LinearLayout} as the root view because the XML root is a LinearLayout.</p>
 */
public final class BatchItemBinding implements ViewBinding {

    /**
     * Holds the exact view object passed to bind, cast to LinearLayout, and is what getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardView;
    /**
     * Not a view but a nested binding whose own root is the child found under
     * common_layout_footer; the footer's inner views are reached through that binding's fields.
     */
    @NonNull
    public final FooterBinding2 commonLayoutFooter;
    @NonNull
    public final ImageView ivStudent1;
    @NonNull
    public final ImageView ivStudent2;
    @NonNull
    public final ImageView ivStudent3;
    @NonNull
    public final TextView tvAddStudent;
    @NonNull
    public final TextView tvArchiveStatus;
    @NonNull
    public final TextView tvAskedToJoin;
    @NonNull
    public final TextView tvBatchName;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvStudentsCount;

    public BatchItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cardView,
            @NonNull FooterBinding2 commonLayoutFooter,
            @NonNull ImageView ivStudent1,
            @NonNull ImageView ivStudent2,
            @NonNull ImageView ivStudent3,
            @NonNull TextView tvAddStudent,
            @NonNull TextView tvArchiveStatus,
            @NonNull TextView tvAskedToJoin,
            @NonNull TextView tvBatchName,
            @NonNull TextView tvLabel,
            @NonNull TextView tvStudentsCount) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.commonLayoutFooter = commonLayoutFooter;
        this.ivStudent1 = ivStudent1;
        this.ivStudent2 = ivStudent2;
        this.ivStudent3 = ivStudent3;
        this.tvAddStudent = tvAddStudent;
        this.tvArchiveStatus = tvArchiveStatus;
        this.tvAskedToJoin = tvAskedToJoin;
        this.tvBatchName = tvBatchName;
        this.tvLabel = tvLabel;
        this.tvStudentsCount = tvStudentsCount;
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the inflater can build
     * layout params from the parent without attaching. Attaching, if requested, happens through
     * addView afterwards, and then parent must be non-null or addView throws NullPointerException.
     * The binding's root is the inflated view, not the parent.
     */
    @NonNull
    public static BatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_batch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatchItemBinding bind(@NonNull View view) {
        // One variable is reused for every lookup so that each failure message reports the
        // resource name of the ID that was being searched when the view came back null.
        int id;

        id = R.id.card_view;
        // findChildViewById searches the children of view and their descendants, not view itself,
        // and returns null rather than throwing when nothing matches; the check below turns that
        // null into an exception.
        MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.common_layout_footer;
        View commonLayoutFooterView = ViewBindings.findChildViewById(view, id);
        if (commonLayoutFooterView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Wraps the found footer view in its nested binding before the remaining lookups run, so
        // anything FooterBinding2.bind throws surfaces before the student images and labels are
        // checked.
        FooterBinding2 commonLayoutFooter = FooterBinding2.bind(commonLayoutFooterView);

        id = R.id.iv_student_1;
        ImageView ivStudent1 = ViewBindings.findChildViewById(view, id);
        if (ivStudent1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.iv_student_2;
        ImageView ivStudent2 = ViewBindings.findChildViewById(view, id);
        if (ivStudent2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.iv_student_3;
        ImageView ivStudent3 = ViewBindings.findChildViewById(view, id);
        if (ivStudent3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_add_student;
        TextView tvAddStudent = ViewBindings.findChildViewById(view, id);
        if (tvAddStudent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_archive_status;
        TextView tvArchiveStatus = ViewBindings.findChildViewById(view, id);
        if (tvArchiveStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_asked_to_join;
        TextView tvAskedToJoin = ViewBindings.findChildViewById(view, id);
        if (tvAskedToJoin == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_batch_name;
        TextView tvBatchName = ViewBindings.findChildViewById(view, id);
        if (tvBatchName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Lookups run in a fixed order and stop at the first null, so if tv_archive_status and
        // tv_label were both missing, the message would name only tv_archive_status because it is
        // checked earlier.
        id = R.id.tv_label;
        TextView tvLabel = ViewBindings.findChildViewById(view, id);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_students_count;
        TextView tvStudentsCount = ViewBindings.findChildViewById(view, id);
        if (tvStudentsCount == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root cast happens only after every child was found; if the view handed to bind is
        // not a LinearLayout, this throws ClassCastException instead of the missing-view
        // NullPointerException.
        return new BatchItemBinding((LinearLayout) view,
                cardView,
                commonLayoutFooter,
                ivStudent1,
                ivStudent2,
                ivStudent3,
                tvAddStudent,
                tvArchiveStatus,
                tvAskedToJoin,
                tvBatchName,
                tvLabel,
                tvStudentsCount);
    }

    /**
     * Returns the stored root with its narrower LinearLayout type, which the ViewBinding interface
     * allows as a covariant return.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
