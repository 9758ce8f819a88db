/*
 * Wraps an already inflated search bar whose root is a LinearLayout, exposing its inner search
 * layout, SearchView and text view as fields. bind works on a tree the caller has created and
 * requires three children, throwing a NullPointerException that names the first missing one. The
 * search icon is looked up separately and may end up null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout searchLayout;

    // Same view as containerLayout
    @NonNull
    public final LinearLayout searchBarLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView searchText;

    /** searchText under the name the batch tests list reads it. */
    @NonNull
    public final TextView tvSearch;

    /** The icon that opens the search, where the layout has one (the batch tests list's search_bar). */
    public final ImageView searchIcon;

    /**
     * Leaves searchIcon null, so code built through this constructor must check it before use.
     * searchText and tvSearch refer to the same TextView with either constructor.
     */
    public SearchBarBinding(@NonNull LinearLayout containerLayout, @NonNull LinearLayout searchLayout,
            @NonNull LinearLayout searchBarLayout, @NonNull SearchView searchView,
            @NonNull TextView searchText) {
        this.containerLayout = containerLayout;
        this.searchLayout = searchLayout;
        this.searchBarLayout = searchBarLayout;
        this.searchView = searchView;
        this.searchText = searchText;
        this.tvSearch = searchText;
        this.searchIcon = null;
    }

    public SearchBarBinding(@NonNull LinearLayout containerLayout, @NonNull LinearLayout searchLayout,
            @NonNull LinearLayout searchBarLayout, @NonNull SearchView searchView,
            @NonNull TextView searchText, ImageView searchIcon) {
        this.containerLayout = containerLayout;
        this.searchLayout = searchLayout;
        this.searchBarLayout = searchBarLayout;
        this.searchView = searchView;
        this.searchText = searchText;
        this.tvSearch = searchText;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Same object as searchBarLayout when built by bind, because both are filled from
        // rootView.
        return containerLayout;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_search;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The root is not looked up by ID but cast directly; a root that is not a LinearLayout
            // fails with ClassCastException. The same view is also passed as containerLayout
            // below.
            LinearLayout searchBarLayout = (LinearLayout) rootView;

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // The icon lookup has no null check, so a layout without R.id.search_icon still binds
            // and yields a null searchIcon instead of an error.
            return new SearchBarBinding(searchBarLayout, searchLayout, searchBarLayout, searchView, searchText,
                    ViewBindings.findChildViewById(rootView, R.id.search_icon));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
