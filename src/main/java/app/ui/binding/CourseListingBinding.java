/*
 * Gives typed access to the course listing screen: toolbar, header, category and course lists,
 * filter controls, pull-to-refresh container, empty-state panel and count label. bind finds each
 * required child by ID in turn. For the search bar, it wraps the found view in a nested binding
 * through SearchBarBinding3.bind. The first missing ID stops the search and is reported by
 * resource name in a NullPointerException. Both inflate overloads inflate the listing layout
 * unattached and then run bind on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseListingBinding implements ViewBinding {

    public final CoordinatorLayout root;

    /**
     * Kept as a plain View, because bind applies no cast to it.
     */
    public final View dotView;

    public final ImageView filterIcon;

    public final LinearLayout header;

    public final LinearLayout noContent;

    public final LinearLayout subCategories;

    public final RelativeLayout filters;

    public final RecyclerView categories;

    public final RecyclerView courses;

    /**
     * A nested binding rather than a view, built by SearchBarBinding3.bind from the child whose ID
     * is searchView.
     */
    public final SearchBarBinding3 searchView;

    public final SwipeRefreshLayout swipeRefreshCourses;

    public final Toolbar toolbar;

    public final TextView courseCount;

    public CourseListingBinding(CoordinatorLayout rootView, View dotView, ImageView filterIcon, LinearLayout header, LinearLayout noContent, LinearLayout subCategories, RelativeLayout filters, RecyclerView categories, RecyclerView courses, SearchBarBinding3 searchView, SwipeRefreshLayout swipeRefreshCourses, Toolbar toolbar, TextView courseCount) {
        this.root = rootView;
        this.dotView = dotView;
        this.filterIcon = filterIcon;
        this.header = header;
        this.noContent = noContent;
        this.subCategories = subCategories;
        this.filters = filters;
        this.categories = categories;
        this.courses = courses;
        this.searchView = searchView;
        this.swipeRefreshCourses = swipeRefreshCourses;
        this.toolbar = toolbar;
        this.courseCount = courseCount;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CourseListingBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order, so a layout missing both rvCourses and toolbar reports
        // rvCourses.
        missingId: {
            id = R.id.dot_view;
            View dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }
            id = R.id.iv_filter;
            ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }
            id = R.id.ll_header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.ll_no_content;
            LinearLayout noContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noContent == null) {
                break missingId;
            }
            id = R.id.llSubCategories;
            LinearLayout subCategories = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (subCategories == null) {
                break missingId;
            }
            id = R.id.rlFilters;
            RelativeLayout filters = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }
            id = R.id.rvCategories;
            RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (categories == null) {
                break missingId;
            }
            id = R.id.rvCourses;
            RecyclerView courses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (courses == null) {
                break missingId;
            }
            id = R.id.searchView;
            // Looked up as a plain View because it is handed to SearchBarBinding3.bind instead of
            // being stored.
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            // Runs before the remaining lookups; if it throws, the exception leaves bind directly
            // and skips the missingId path below.
            SearchBarBinding3 searchViewBinding = SearchBarBinding3.bind(searchView);
            id = R.id.swipeRefreshLayoutCourses;
            SwipeRefreshLayout swipeRefreshCourses = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshCourses == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_course_count;
            TextView courseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseCount == null) {
                break missingId;
            }
            // The root is cast only after every child has been found, so a root of another type
            // fails here with ClassCastException.
            return new CourseListingBinding((CoordinatorLayout) rootView, dotView, filterIcon, header,
                    noContent, subCategories, filters, categories, courses, searchViewBinding,
                    swipeRefreshCourses, toolbar, courseCount);
        }
        // Reached only through a break; getResourceName gives the full name of the failing ID for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the layout's root layout params are dropped and nothing is attached.
     */
    public static CourseListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CourseListingBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by hand afterward so bind
        // always receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_course_listing, parent, false);
        // Requires a non-null parent when true; the no-parent overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
