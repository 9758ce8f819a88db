/*
 * Wraps a search-bar sub-layout whose root is a FrameLayout. It offers only bind and no inflate,
 * so it is always built from a view inflated elsewhere; in this document that is
 * ShowAllFiltersBinding, which binds it from its sv_recipient include. bind resolves four children
 * and reuses the root itself as the overlay.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Type-safe reference to the association between the views defined in the associated layout file
 * and the Java view references used to interact with them.
 */
public final class SearchBarBinding2 implements ViewBinding {

    /**
     * The root view of the associated layout file.
     */
    @NonNull
    public final FrameLayout rootLayout;

    public final AppCompatEditText searchEditTextEl;

    public final AppCompatImageView searchIconEl;

    public final LinearLayout searchLayoutEl;

    /**
     * The same object as rootLayout; bind passes the root for both parameters.
     */
    public final FrameLayout searchOverlayEl;

    public final AppCompatButton searchOverlayButtonEl;

    public SearchBarBinding2(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatImageView ivSearch,
            @NonNull LinearLayout layoutSearch,
            @NonNull FrameLayout searchOverlay,
            @NonNull AppCompatButton searchOverlayButton) {
        this.rootLayout = rootView;
        this.searchEditTextEl = etSearch;
        this.searchIconEl = ivSearch;
        this.searchLayoutEl = layoutSearch;
        this.searchOverlayEl = searchOverlay;
        this.searchOverlayButtonEl = searchOverlayButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a FrameLayout, because the overlay is taken by casting it. The lookups
     * search only below the root, which is why the overlay cannot be found by id.
     */
    public static SearchBarBinding2 bind(@NonNull View rootView) {
        int id_et_search = R.id.et_search;
        AppCompatEditText et_search = ViewBindings.findChildViewById(rootView, id_et_search);
        if (et_search == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_et_search));
        }

        int id_iv_search = R.id.iv_search;
        AppCompatImageView iv_search = ViewBindings.findChildViewById(rootView, id_iv_search);
        if (iv_search == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_iv_search));
        }

        int id_layout_search = R.id.layout_search;
        LinearLayout layout_search = ViewBindings.findChildViewById(rootView, id_layout_search);
        if (layout_search == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_layout_search));
        }

        // The root frame doubles as the search overlay
        FrameLayout searchOverlay = (FrameLayout) rootView;

        // This lookup comes after the overlay cast, so a root that is not a FrameLayout throws
        // ClassCastException before this button is checked.
        int id_searchOverlayButton = R.id.searchOverlayButton;
        AppCompatButton searchOverlayButton = ViewBindings.findChildViewById(rootView, id_searchOverlayButton);
        if (searchOverlayButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_searchOverlayButton));
        }

        // The same FrameLayout fills both rootLayout and searchOverlayEl, so changes made through
        // either field affect one view.
        return new SearchBarBinding2(searchOverlay, et_search, iv_search, layout_search,
                searchOverlay, searchOverlayButton);
    }
}
