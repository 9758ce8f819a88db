/*
 * Holds typed references to the views of the activity_store_faculties layout, including a nested
 * SearchBarBinding for the included search bar and a CommonTextWithIconButton. Inflation ends in
 * bind, which checks seven children in order and either builds the binding or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.custom.CommonTextWithIconButton;

import com.google.android.material.appbar.AppBarLayout;

public final class StoreFacultiesBinding implements ViewBinding {
    public final AppBarLayout appBarStoreFaculties;
    /**
     * A child binding rather than a view: bind wraps the view found under common_search_view with
     * SearchBarBinding.bind.
     */
    public final SearchBarBinding commonSearchView;
    public final LinearLayout rootLayout;
    public final RecyclerView rvStoreFaculties;
    public final Toolbar toolbarStoreFaculties;
    public final CommonTextWithIconButton tvAddFaculty;
    public final TextView tvFacultiesCourse;
    public final TextView tvViewFacultyPermission;

    public StoreFacultiesBinding(LinearLayout linearLayout, AppBarLayout appBarLayout, SearchBarBinding searchBarBinding, RecyclerView recyclerView, Toolbar toolbar, CommonTextWithIconButton commonTextWithIconButton, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.appBarStoreFaculties = appBarLayout;
        this.commonSearchView = searchBarBinding;
        this.rvStoreFaculties = recyclerView;
        this.toolbarStoreFaculties = toolbar;
        this.tvAddFaculty = commonTextWithIconButton;
        this.tvFacultiesCourse = textView;
        this.tvViewFacultyPermission = textView2;
    }

    @Override // a7.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static StoreFacultiesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Never attaches during inflation. When attachToParent is true, viewGroup must be non-null for
     * addView to succeed.
     */
    public static StoreFacultiesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_store_faculties, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Follows a fixed-order lookup, except that the search bar is fetched as a plain View with no
     * cast and wrapped before the remaining lookups. Because of that order, SearchBarBinding.bind
     * has already run by the time a later lookup, such as rv_store_faculties, comes back null and
     * the method throws.
     */
    public static StoreFacultiesBinding bind(View view) {
        int id = R.id.app_bar_store_faculties;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.common_search_view;
            View searchView = ViewBindings.findChildViewById(view, id);
            if (searchView != null) {
                SearchBarBinding bind = SearchBarBinding.bind(searchView);
                id = R.id.rv_store_faculties;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.toolbar_store_faculties;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = R.id.tv_add_faculty;
                        CommonTextWithIconButton commonTextWithIconButton = (CommonTextWithIconButton) ViewBindings.findChildViewById(view, id);
                        if (commonTextWithIconButton != null) {
                            id = R.id.tv_faculties_course;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tv_view_faculty_permission;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    // The root is cast to LinearLayout, and the six child views
                                    // plus the nested binding are passed by position.
                                    return new StoreFacultiesBinding((LinearLayout) view, appBarLayout, bind, recyclerView, toolbar, commonTextWithIconButton, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
