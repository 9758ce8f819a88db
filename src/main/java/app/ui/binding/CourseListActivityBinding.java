/*
 * Wraps the views of the R.layout.activity_course_list_live layout, whose root is a LinearLayout,
 * in typed final fields: an AppBarLayout, a Toolbar, a RecyclerView, a Button, a CardView, and a
 * nested LayoutListSearchBinding for an included search layout. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or call bind directly on an
 * existing root. bind looks up each child by id in order and throws a NullPointerException naming
 * the first one that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class CourseListActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarCourseList;

    @NonNull
    public final CardView clProceed;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final RecyclerView rvCourseList;

    @NonNull
    public final LayoutListSearchBinding layoutListSearch;

    @NonNull
    public final Toolbar toolbarCourseList;

    public CourseListActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarCourseList,
            @NonNull Button btnProceed,
            @NonNull CardView clProceed,
            @NonNull LayoutListSearchBinding layoutListSearch,
            @NonNull RecyclerView rvCourseList,
            @NonNull Toolbar toolbarCourseList
    ) {
        this.rootView = rootView;
        this.appBarCourseList = appBarCourseList;
        this.btnProceed = btnProceed;
        this.clProceed = clProceed;
        this.layoutListSearch = layoutListSearch;
        this.rvCourseList = rvCourseList;
        this.toolbarCourseList = toolbarCourseList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root receives no layout params from a
     * parent.
     */
    @NonNull
    public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseListActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with false lets the parent supply layout params for the root while
        // attaching is done by hand below. As a result, attachToParent true requires a non-null
        // parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_course_list_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is reported only once the root is
        // already attached to parent.
        return bind(root);
    }

    @NonNull
    public static CourseListActivityBinding bind(@NonNull View view) {
        // As in the later lookups, id is set before each search so the throw at the end names
        // whichever view was not found.
        int id = R.id.app_bar_course_list;
        AppBarLayout appBarCourseList = ViewBindings.findChildViewById(view, id);
        if (appBarCourseList != null) {

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(view, id);
            if (btnProceed != null) {

                id = R.id.cl_proceed;
                CardView clProceed = ViewBindings.findChildViewById(view, id);
                if (clProceed != null) {

                    id = R.id.layout_list_search;
                    // The included search layout is found by its include id, and that root is
                    // handed to LayoutListSearchBinding.bind. Anything that call throws leaves
                    // this method before rv_course_list is searched.
                    View layoutListSearchView = ViewBindings.findChildViewById(view, id);
                    if (layoutListSearchView != null) {
                        LayoutListSearchBinding layoutListSearch =
                                LayoutListSearchBinding.bind(layoutListSearchView);

                        id = R.id.rv_course_list;
                        RecyclerView rvCourseList = ViewBindings.findChildViewById(view, id);
                        if (rvCourseList != null) {

                            id = R.id.toolbar_course_list;
                            Toolbar toolbarCourseList = ViewBindings.findChildViewById(view, id);
                            if (toolbarCourseList != null) {

                                // The cast requires the layout's root to be a LinearLayout;
                                // otherwise it throws ClassCastException, not the
                                // NullPointerException below.
                                return new CourseListActivityBinding(
                                        (LinearLayout) view,
                                        appBarCourseList,
                                        btnProceed,
                                        clProceed,
                                        layoutListSearch,
                                        rvCourseList,
                                        toolbarCourseList
                                );
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
