/*
 * Holds references to the views of R.layout.activity_assign_test_to_students so callers can reach
 * them without repeated lookups. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind finds each required child by id and passes them to the constructor,
 * or throws naming the first id it could not find. The search bar gets its own nested binding,
 * built from its sub-view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class AssignTestBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button doneButton;

    public final SearchBarBinding search;

    public final LinearLayout doneLayout;

    public final RecyclerView list;

    public final Toolbar toolbar;

    public final TextView noItems;

    public final TextView selectAllStudents;

    public AssignTestBinding(LinearLayout rootView, Button doneButton,
                             SearchBarBinding search, LinearLayout doneLayout,
                             RecyclerView list, Toolbar toolbar,
                             TextView noItems, TextView selectAllStudents) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.search = search;
        this.doneLayout = doneLayout;
        this.list = list;
        this.toolbar = toolbar;
        this.noItems = noItems;
        this.selectAllStudents = selectAllStudents;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AssignTestBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout parameters from a container, and
        // false keeps the three-argument overload from calling addView on it.
        return inflate(inflater, null, false);
    }

    public static AssignTestBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the returned view is the layout's own
        // root rather than parent. parent still lets the inflater produce matching layout
        // parameters. When attachToParent is true, parent must be non-null because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.activity_assign_test_to_students, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view, so later ids are never
     * checked. For example, if b_done is found but common_search is not, the exception names
     * common_search. A found view of the wrong class fails its cast with ClassCastException
     * instead.
     */
    public static AssignTestBinding bind(View rootView) {
        int id;
        // Every lookup stores its id first, so a missing view can be reported by name
        missingId: {
            id = R.id.b_done;
            Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.common_search;
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            // The whole sub-view is passed to SearchBarBinding.bind, which builds the nested
            // binding for the search bar's own children.
            SearchBarBinding search = SearchBarBinding.bind(searchView);

            id = R.id.ll_btn_done;
            LinearLayout doneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (doneLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_no_items;
            TextView noItems = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noItems == null) {
                break missingId;
            }

            id = R.id.tv_selectAll_students;
            TextView selectAllStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectAllStudents == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after every lookup has succeeded, so a
            // root of another class throws ClassCastException at the very end.
            return new AssignTestBinding((LinearLayout) rootView, doneButton, search, doneLayout, list,
                    toolbar, noItems, selectAllStudents);
        }
        // Reached only through break missingId. id then holds the id of the failed lookup, and
        // getResourceName turns it into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
