/*
 * Gives typed access to the views of the activity_offline_download layout. It follows the same
 * flow as the other bindings here: inflate builds the layout and calls bind, or a caller passes an
 * existing root to bind. bind looks up each required child, throws on the first missing one, and
 * wraps three included sub-layouts in their own binding classes. The constructor stores every
 * result in a final public field, and getRoot returns the original root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Type-safe reference to the association between the views defined in the associated layout file
 * and the Java view references used to interact with them.
 */
public final class OfflineDownloadBinding implements ViewBinding {

    /**
     * The root view of the associated layout file.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public final AppBarLayout appBarLayoutEl;

    public final ImageView emptyImageEl;

    /**
     * A nested SearchBarBinding3 built from the view under R.id.layout_search_container, not a raw
     * view.
     */
    public final SearchBarBinding3 searchContainerEl;

    public final ActionRequiredBinding actionsRequiredLayoutEl;

    /**
     * Nested EmptyStateBinding built from the view under R.id.ll_download_content_not_found.
     */
    public final EmptyStateBinding downloadNotFoundLayoutEl;

    public final LinearLayout emptyStateLayoutEl;

    public final RecyclerView offlineDownloadRecyclerEl;

    /**
     * Resolved from R.id.rv_content, which is a RelativeLayout and not the list. The RecyclerView
     * itself is offlineDownloadRecyclerEl.
     */
    public final RelativeLayout contentLayoutEl;

    public final SwipeRefreshLayout swipeRefreshEl;

    public final Toolbar toolbarEl;

    public final TextView emptyDescriptionTextEl;

    public final TextView emptyTitleTextEl;

    public final TextView messageTextEl;

    /**
     * Arguments are positional. The last three are all TextViews, so keep their order in line with
     * bind's call, or the description, title and message fields will point at the wrong views.
     */
    public OfflineDownloadBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout app_bar_layout,
            @NonNull ImageView ivEmpty,
            @NonNull SearchBarBinding3 layoutSearchContainer,
            @NonNull ActionRequiredBinding llActionsRequired,
            @NonNull EmptyStateBinding llDownloadContentNotFound,
            @NonNull LinearLayout llEmptyState,
            @NonNull RecyclerView offlineDownloadRecycler,
            @NonNull RelativeLayout rvContent,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvEmptyDescription,
            @NonNull TextView tvEmptyTitle,
            @NonNull TextView tvMsg) {
        this.rootLayout = rootView;
        this.appBarLayoutEl = app_bar_layout;
        this.emptyImageEl = ivEmpty;
        this.searchContainerEl = layoutSearchContainer;
        this.actionsRequiredLayoutEl = llActionsRequired;
        this.downloadNotFoundLayoutEl = llDownloadContentNotFound;
        this.emptyStateLayoutEl = llEmptyState;
        this.offlineDownloadRecyclerEl = offlineDownloadRecycler;
        this.contentLayoutEl = rvContent;
        this.swipeRefreshEl = swipeRefreshLayout;
        this.toolbarEl = toolbar;
        this.emptyDescriptionTextEl = tvEmptyDescription;
        this.emptyTitleTextEl = tvEmptyTitle;
        this.messageTextEl = tvMsg;
    }

    /**
     * Returns the LinearLayout that bind cast from its input; no lookup happens here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Performs the lookups in declaration order and throws a NullPointerException naming the first
     * id it cannot find. The search covers descendants of rootView only. A view that is found
     * under an id but has a different class fails with ClassCastException at the typed assignment.
     */
    public static OfflineDownloadBinding bind(@NonNull View rootView) {
        int id_app_bar_layout = R.id.app_bar_layout;
        AppBarLayout app_bar_layout = ViewBindings.findChildViewById(rootView, id_app_bar_layout);
        if (app_bar_layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_app_bar_layout));
        }

        // The local is camelCase while the id is R.id.iv_empty; the lookup uses the id, so
        // renaming the local changes nothing in the layout.
        int id_ivEmpty = R.id.iv_empty;
        ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id_ivEmpty);
        if (ivEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ivEmpty));
        }

        // Include pattern: the view is fetched untyped, checked for null, and then bound by
        // SearchBarBinding3.bind, which can throw for its own missing children.
        int id_layout_search_container = R.id.layout_search_container;
        View layout_search_container = ViewBindings.findChildViewById(rootView, id_layout_search_container);
        if (layout_search_container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_layout_search_container));
        }
        SearchBarBinding3 layoutSearchContainerEl = SearchBarBinding3.bind(layout_search_container);

        // Same include pattern, bound through ActionRequiredBinding.
        int id_ll_actions_required = R.id.ll_actions_required;
        View ll_actions_required = ViewBindings.findChildViewById(rootView, id_ll_actions_required);
        if (ll_actions_required == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_actions_required));
        }
        ActionRequiredBinding llActionsRequiredEl = ActionRequiredBinding.bind(ll_actions_required);

        // Same include pattern, bound through EmptyStateBinding.
        int id_ll_download_content_not_found = R.id.ll_download_content_not_found;
        View ll_download_content_not_found = ViewBindings.findChildViewById(rootView, id_ll_download_content_not_found);
        if (ll_download_content_not_found == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_download_content_not_found));
        }
        EmptyStateBinding llDownloadContentNotFoundEl = EmptyStateBinding.bind(ll_download_content_not_found);

        int id_ll_empty_state = R.id.ll_empty_state;
        LinearLayout ll_empty_state = ViewBindings.findChildViewById(rootView, id_ll_empty_state);
        if (ll_empty_state == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_empty_state));
        }

        // The field that receives this view is offlineDownloadRecyclerEl; the id itself ends in
        // recyclerview.
        int id_offline_download_recyclerview = R.id.offline_download_recyclerview;
        RecyclerView offline_download_recyclerview = ViewBindings.findChildViewById(rootView, id_offline_download_recyclerview);
        if (offline_download_recyclerview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_offline_download_recyclerview));
        }

        int id_rv_content = R.id.rv_content;
        RelativeLayout rv_content = ViewBindings.findChildViewById(rootView, id_rv_content);
        if (rv_content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_rv_content));
        }

        // Typed as SwipeRefreshLayout, so the layout element under this id must be that class or a
        // subclass, or the assignment throws.
        int id_swipe_refresh_layout = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipe_refresh_layout = ViewBindings.findChildViewById(rootView, id_swipe_refresh_layout);
        if (swipe_refresh_layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_swipe_refresh_layout));
        }

        int id_toolbar = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_toolbar));
        }

        int id_tv_empty_description = R.id.tv_empty_description;
        TextView tv_empty_description = ViewBindings.findChildViewById(rootView, id_tv_empty_description);
        if (tv_empty_description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_empty_description));
        }

        int id_tv_empty_title = R.id.tv_empty_title;
        TextView tv_empty_title = ViewBindings.findChildViewById(rootView, id_tv_empty_title);
        if (tv_empty_title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_empty_title));
        }

        int id_tv_msg = R.id.tv_msg;
        TextView tv_msg = ViewBindings.findChildViewById(rootView, id_tv_msg);
        if (tv_msg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_msg));
        }

        // The root cast requires a LinearLayout. The three nested bindings are passed in the
        // positions of their matching constructor parameters.
        return new OfflineDownloadBinding((LinearLayout) rootView, app_bar_layout, ivEmpty,
                layoutSearchContainerEl, llActionsRequiredEl, llDownloadContentNotFoundEl,
                ll_empty_state, offline_download_recyclerview, rv_content,
                swipe_refresh_layout, toolbar, tv_empty_description, tv_empty_title,
                tv_msg);
    }

    /**
     * Inflates unattached and without a parent, so no parent-specific layout params are generated.
     */
    public static OfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the returned view is the layout's own root, which
     * bind requires. parent is still passed so its layout params apply.
     */
    public static OfflineDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offline_download, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing view throws with the root already
        // inside parent.
        return bind(root);
    }
}
