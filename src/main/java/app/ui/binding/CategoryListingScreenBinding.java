/*
 * Gives typed access to a category listing screen: an empty-data container, a RecyclerView, a
 * toolbar and an included search bar wrapped in its own binding. Either inflate overload creates
 * the tree and hands its root to bind, which checks each required child in order and constructs
 * the binding; getRoot returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * ViewBinding implementation for {@code R.layout.activity_category_listing}.
 *
 * <p>Uses {@link LinearLayout} as the root view because the XML root is a LinearLayout.</p>
 */
public final class CategoryListingScreenBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView rvCategories;
    /**
     * Nested binding for the included search bar; the view found under sv_category_listing is that
     * binding's root and is not kept as a field here.
     */
    @NonNull
    public final SearchBarBinding2 svCategoryListing;
    @NonNull
    public final Toolbar toolbar;

    public CategoryListingScreenBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNoData,
            @NonNull RecyclerView rvCategories,
            @NonNull SearchBarBinding2 svCategoryListing,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.rvCategories = rvCategories;
        this.svCategoryListing = svCategoryListing;
        this.toolbar = toolbar;
    }

    /**
     * Shortcut with no parent and no attaching, so the XML root's layout params are not generated
     * from any parent and the caller must attach the view itself, for example with setContentView.
     */
    @NonNull
    public static CategoryListingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryListingScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached; attachToParent true then adds the view here, and needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_category_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryListingScreenBinding bind(@NonNull View view) {
        int id;

        id = R.id.ll_no_data;
        LinearLayout llNoData = ViewBindings.findChildViewById(view, id);
        if (llNoData == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rv_categories;
        RecyclerView rvCategories = ViewBindings.findChildViewById(view, id);
        if (rvCategories == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.sv_category_listing;
        // Looked up as a plain View and checked before wrapping, so a missing search bar reports
        // this ID rather than failing inside SearchBarBinding2.bind.
        View svCategoryListingView = ViewBindings.findChildViewById(view, id);
        if (svCategoryListingView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        SearchBarBinding2 svCategoryListing = SearchBarBinding2.bind(svCategoryListingView);

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Casting the root last means a wrong root type surfaces as ClassCastException only after
        // all four children were found.
        return new CategoryListingScreenBinding((LinearLayout) view,
                llNoData,
                rvCategories,
                svCategoryListing,
                toolbar);
    }

    /**
     * Returns the stored root typed as LinearLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
