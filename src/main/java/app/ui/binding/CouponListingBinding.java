/*
 * Binds a coupon listing screen rooted in a RelativeLayout: a RecyclerView with a pull-to-refresh
 * container, search widgets, a floating action button, a toolbar and two separate no-data
 * containers with their own image, subtitle and button. Control enters through either inflate
 * overload, which builds the tree and passes the root to bind, or through bind directly. bind
 * resolves sixteen required children in a fixed order, throwing on the first missing one, then
 * builds the binding whose getRoot returns the same root view. Several fields are named
 * differently from their layout IDs, so the ID each one comes from is fixed inside bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ViewBinding implementation for {@code R.layout.coupon_listing}.
 *
 * <p>Uses {@link RelativeLayout} as the root view because the XML root is a RelativeLayout.</p>
 */
public final class CouponListingBinding implements ViewBinding {

    /**
     * It is the exact view passed to bind, cast to RelativeLayout, and is what getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout couponContent;
    @NonNull
    public final Button emptyButton;
    /**
     * Field names here differ from the IDs: emptyImage is found by empty_imageView, emptySubtitle
     * by empty_subtitle_text, searchLayout by layout_search, toolbar by listingToolbar,
     * emptyStateLayout by ll_empty_state, noContentLayout by ll_no_content, descriptionText by
     * tv_description and searchText by tv_search.
     */
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptySubtitle;
    @NonNull
    public final FloatingActionButton fabIcon;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * emptyStateLayout and noContentLayout are two distinct required containers; bind checks both,
     * so removing either from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout emptyStateLayout;
    @NonNull
    public final LinearLayout noContentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout recyclerViewContent;
    /**
     * This is the AppCompat SearchView from androidx, so the view under search_view must be that
     * class; the generic lookup would otherwise throw ClassCastException at the assignment in
     * bind.
     */
    @NonNull
    public final SearchView searchView;
    /**
     * bind checks only that each ID exists somewhere under the root, not how recyclerView,
     * recyclerViewContent and this refresh container are nested.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView searchText;

    /**
     * Parameter order must match the argument order in bind exactly, since several neighbours
     * share a type; swapping two LinearLayout arguments such as emptyStateLayout and
     * noContentLayout would compile but bind the wrong views.
     */
    public CouponListingBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout couponContent,
            @NonNull Button emptyButton,
            @NonNull ImageView emptyImage,
            @NonNull TextView emptySubtitle,
            @NonNull FloatingActionButton fabIcon,
            @NonNull LinearLayout searchLayout,
            @NonNull Toolbar toolbar,
            @NonNull LinearLayout emptyStateLayout,
            @NonNull LinearLayout noContentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout recyclerViewContent,
            @NonNull SearchView searchView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView textLabel,
            @NonNull TextView descriptionText,
            @NonNull TextView searchText) {
        this.root = root;
        this.couponContent = couponContent;
        this.emptyButton = emptyButton;
        this.emptyImage = emptyImage;
        this.emptySubtitle = emptySubtitle;
        this.fabIcon = fabIcon;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.emptyStateLayout = emptyStateLayout;
        this.noContentLayout = noContentLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewContent = recyclerViewContent;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textLabel = textLabel;
        this.descriptionText = descriptionText;
        this.searchText = searchText;
    }

    /**
     * Inflates with no parent, so layout params from the XML root are not generated and the caller
     * attaches the view itself.
     */
    @NonNull
    public static CouponListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes the parent only for layout params and never attaches during inflation; with
        // attachToParent true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.coupon_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponListingBinding bind(@NonNull View view) {
        int id;

        // Each lookup assigns its ID first so the exception message can name it; the first missing
        // view in this order, starting with couponContent, is the one reported.
        id = R.id.couponContent;
        LinearLayout couponContent = ViewBindings.findChildViewById(view, id);
        if (couponContent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.empty_button;
        Button emptyButton = ViewBindings.findChildViewById(view, id);
        if (emptyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.empty_imageView;
        ImageView emptyImage = ViewBindings.findChildViewById(view, id);
        if (emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.empty_subtitle_text;
        TextView emptySubtitle = ViewBindings.findChildViewById(view, id);
        if (emptySubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.fabIcon;
        // The generic lookup infers FloatingActionButton from the assignment, so a view of another
        // class under this ID throws ClassCastException here rather than coming back null.
        FloatingActionButton fabIcon = ViewBindings.findChildViewById(view, id);
        if (fabIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.layout_search;
        LinearLayout searchLayout = ViewBindings.findChildViewById(view, id);
        if (searchLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.listingToolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_empty_state;
        LinearLayout emptyStateLayout = ViewBindings.findChildViewById(view, id);
        if (emptyStateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_no_content;
        LinearLayout noContentLayout = ViewBindings.findChildViewById(view, id);
        if (noContentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.recyclerViewContent;
        LinearLayout recyclerViewContent = ViewBindings.findChildViewById(view, id);
        if (recyclerViewContent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.search_view;
        SearchView searchView = ViewBindings.findChildViewById(view, id);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.textLabel;
        TextView textLabel = ViewBindings.findChildViewById(view, id);
        if (textLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_description;
        TextView descriptionText = ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_search;
        TextView searchText = ViewBindings.findChildViewById(view, id);
        if (searchText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Argument order mirrors the constructor parameters; the root is cast only after all
        // sixteen children were found.
        return new CouponListingBinding((RelativeLayout) view,
                couponContent,
                emptyButton,
                emptyImage,
                emptySubtitle,
                fabIcon,
                searchLayout,
                toolbar,
                emptyStateLayout,
                noContentLayout,
                recyclerView,
                recyclerViewContent,
                searchView,
                swipeRefreshLayout,
                textLabel,
                descriptionText,
                searchText);
    }

    /**
     * Returns the field named root with its RelativeLayout type.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
