/*
 * Binds fragment_student_performance_child, whose root is a SwipeRefreshLayout. Beneath it are a
 * data RelativeLayout, a RecyclerView and a nested view wrapped in its own LayoutEmptyViewBinding.
 * inflate builds the tree and hands it to bind. bind resolves the three children in order,
 * creating the nested binding on the way, then casts the root into both root and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for {@code R.layout.fragment_student_performance_child}.
 */
public final class StudentPerformanceChildBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    /**
     * The same object as root; bind passes the cast root view for both parameters.
     */
    public final SwipeRefreshLayout rootLayout;
    public final RelativeLayout dataLayout;
    /**
     * A nested binding rather than a view, created in bind from the view found under empty_view.
     */
    public final LayoutEmptyViewBinding emptyView;
    public final RecyclerView recyclerView;

    public StudentPerformanceChildBinding(
            SwipeRefreshLayout root,
            RelativeLayout dataLayout,
            LayoutEmptyViewBinding emptyView,
            RecyclerView recyclerView,
            SwipeRefreshLayout rootLayout) {
        this.root         = root;
        this.dataLayout   = dataLayout;
        this.emptyView    = emptyView;
        this.recyclerView = recyclerView;
        this.rootLayout   = rootLayout;
    }

    public static StudentPerformanceChildBinding bind(View rootView) {
        // The id is datalayout in lower case, while the field is dataLayout.
        int i = R.id.datalayout;
        RelativeLayout data = ViewBindings.findChildViewById(rootView, i);
        if (data != null) {
            i = R.id.empty_view;
            View emptyRaw = ViewBindings.findChildViewById(rootView, i);
            if (emptyRaw != null) {
                // The nested binding is created as soon as empty_view is found and before
                // recyclerView is searched, so an exception from LayoutEmptyViewBinding.bind
                // surfaces before a missing recyclerView would be reported.
                LayoutEmptyViewBinding empty = LayoutEmptyViewBinding.bind(emptyRaw);
                i = R.id.recyclerView;
                RecyclerView list = ViewBindings.findChildViewById(rootView, i);
                if (list != null) {
                    // Both casts of rootView happen only here, after all three lookups succeed; a
                    // root that is not a SwipeRefreshLayout throws ClassCastException.
                    return new StudentPerformanceChildBinding(
                            (SwipeRefreshLayout) rootView, data, empty, list, (SwipeRefreshLayout) rootView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    public static StudentPerformanceChildBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives this layout's root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_student_performance_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
