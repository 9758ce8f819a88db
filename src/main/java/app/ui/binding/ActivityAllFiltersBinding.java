/*
 * Gives typed access to the views of the activity_all_filters layout: a done button and the
 * LinearLayout around it, the filter list, the swipe-refresh wrapper and the toolbar. Both inflate
 * overloads end in bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * the five children by ID one after another and builds the object only when every lookup succeeds.
 * The first missing one ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ActivityAllFiltersBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout. getRoot returns it, so callers reach the
     * whole layout through this one reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final LinearLayout llBtnDone;

    @NonNull
    public final RecyclerView rvAllFilters;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutAllFilters;

    @NonNull
    public final Toolbar toolbar;

    public ActivityAllFiltersBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
            @NonNull LinearLayout llBtnDone, @NonNull RecyclerView rvAllFilters,
            @NonNull SwipeRefreshLayout swipeRefreshLayoutAllFilters, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.llBtnDone = llBtnDone;
        this.rvAllFilters = rvAllFilters;
        this.swipeRefreshLayoutAllFilters = swipeRefreshLayoutAllFilters;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached view, so layout_* attributes on the layout's
        // root have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards. When attaching,
        // LayoutInflater would return the parent, so this order makes bind always receive the
        // layout's own root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_all_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllFiltersBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btn_done;
            Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ll_btn_done;
            LinearLayout llBtnDone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBtnDone == null) {
                break missingId;
            }

            id = R.id.rvAllFilters;
            RecyclerView rvAllFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAllFilters == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayoutAllFilters;
            SwipeRefreshLayout swipeRefreshLayoutAllFilters = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayoutAllFilters == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast needs the root itself
            // to be a LinearLayout, and none of the lookups checks that.
            return new ActivityAllFiltersBinding((LinearLayout) rootView, btnDone, llBtnDone,
                    rvAllFilters, swipeRefreshLayoutAllFilters, toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, a
        // missing toolbar gives a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
