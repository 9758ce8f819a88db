/*
 * Holds typed views for a student assignment screen under a CoordinatorLayout root: a floating
 * add-to-batch button, a data area, an included empty-state view, the assignment RecyclerView and
 * a swipe-refresh container. inflate builds the tree from the fragment layout and calls bind. bind
 * resolves the five children in order, wraps the included empty view in its own binding, and
 * throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class StudentAssignmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton addToBatchButton;

    @NonNull
    public final RelativeLayout dataLayout;

    /**
     * This is a binding for the included empty layout, not a bare View; bind builds it with
     * EmptyViewBinding.bind on the child found under empty_view.
     */
    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final RecyclerView assignmentList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public StudentAssignmentBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton addToBatchButton,
            @NonNull RelativeLayout dataLayout, @NonNull EmptyViewBinding emptyView,
            @NonNull RecyclerView assignmentList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.addToBatchButton = addToBatchButton;
        this.dataLayout = dataLayout;
        this.emptyView = emptyView;
        this.assignmentList = assignmentList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached, with parent used only for layout params, and is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_student_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentAssignmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
                {
            id = R.id.btnAddToBatch;
            FloatingActionButton addToBatchButton = ViewBindings.findChildViewById(rootView, id);
            if (addToBatchButton == null) {
                break missingId;
            }

            id = R.id.datalayout;
            RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            // empty_view is looked up as a plain View because its root is handed to
            // EmptyViewBinding.bind, which is left to bind the included layout's contents.
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // This runs before rv_assignment and swipe_refresh_layout are looked up, so whatever
            // EmptyViewBinding.bind does on its input happens before those checks.
            EmptyViewBinding bindingEmptyView = EmptyViewBinding.bind(emptyView);

            id = R.id.rv_assignment;
            RecyclerView assignmentList = ViewBindings.findChildViewById(rootView, id);
            if (assignmentList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after all lookups succeed, so a
            // wrong root type surfaces as ClassCastException rather than as a missing-id error.
            return new StudentAssignmentBinding((CoordinatorLayout) rootView, addToBatchButton, dataLayout, bindingEmptyView,
                    assignmentList, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
