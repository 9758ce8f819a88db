/*
 * Collects typed references to the views of a layout whose root is a RelativeLayout: a
 * RecyclerView, an AppCompat SearchView, two Buttons, five LinearLayout containers, an inner
 * RelativeLayout, eight TextViews, and two nested HelpVideosBinding objects for included layouts.
 * bind walks the view tree once and looks up each required child by resource id in a fixed order.
 * Each lookup must succeed before the next one runs, and the first that finds nothing ends the
 * walk with a NullPointerException naming that id. Once built, the object only holds final
 * references, and getRoot returns the root view passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class BatchListBinding implements ViewBinding {

    @NonNull
    public final Button btSignup;

    /**
     * A TextView found at R.id.tv_search, separate from searchView; both are required, so the
     * layout needs each id.
     */
    @NonNull
    public final TextView searchText;



    @NonNull
    public final LinearLayout layoutSearchContainer;

    /**
     * A RelativeLayout child of the root, distinct from root even though both share the type;
     * mixing them up in the constructor call would still compile.
     */
    @NonNull
    public final RelativeLayout orView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Button viewStudyMaterial;

    @NonNull
    public final LinearLayout banner;

    @NonNull
    public final LinearLayout layoutSearch;

    /**
     * Holds a nested binding built from the include's root rather than a plain view, so code
     * reaches the included layout's views through it.
     */
    @NonNull
    public final HelpVideosBinding helpVideos;  // included layout ll_help_videos

    /**
     * A second, separate binding of the same included layout class, so the two help-video blocks
     * keep independent references.
     */
    @NonNull
    public final HelpVideosBinding helpVideosCenter; // included layout ll_help_videos_center

    @NonNull
    public final LinearLayout noBatchesLayout;

    @NonNull
    public final LinearLayout sortTypeLayout;

    @NonNull
    public final RecyclerView batchesList;

    @NonNull
    public final TextView batchCount;

    @NonNull
    public final TextView freeStudyMaterial;

    @NonNull
    public final TextView noBatchText;

    @NonNull
    public final TextView noBatchTextSubtitle;

    @NonNull
    public final TextView separator;

    @NonNull
    public final TextView signUpLabel;

    @NonNull
    public final TextView sortType;


    /**
     * Set to the view given to bind, cast to RelativeLayout; getRoot returns this same object.
     */
    public final RelativeLayout root;

    /**
     * Parameters follow a different order from the field declarations, and bind passes its
     * arguments in this order. Eight parameters are TextViews, five are LinearLayouts and two are
     * Buttons, so swapping two arguments of the same type still compiles but wires fields to the
     * wrong views.
     */
    public BatchListBinding(
            @NonNull RelativeLayout root,
            @NonNull Button viewStudyMaterial,
            @NonNull LinearLayout banner,
            @NonNull Button btSignup,
            @NonNull LinearLayout layoutSearch,
            @NonNull LinearLayout layoutSearchContainer,
            @NonNull HelpVideosBinding helpVideos,
            @NonNull HelpVideosBinding helpVideosCenter,
            @NonNull LinearLayout noBatchesLayout,
            @NonNull LinearLayout sortTypeLayout,
            @NonNull RelativeLayout orView,
            @NonNull RecyclerView batchesList,
            @NonNull SearchView searchView,
            @NonNull TextView batchCount,
            @NonNull TextView freeStudyMaterial,
            @NonNull TextView noBatchText,
            @NonNull TextView noBatchTextSubtitle,
            @NonNull TextView searchText,
            @NonNull TextView separator,
            @NonNull TextView signUpLabel,
            @NonNull TextView sortType
    ) {
        this.root = root;
        this.viewStudyMaterial = viewStudyMaterial;
        this.banner = banner;
        this.btSignup = btSignup;
        this.layoutSearch = layoutSearch;
        this.layoutSearchContainer = layoutSearchContainer;
        this.helpVideos = helpVideos;
        this.helpVideosCenter = helpVideosCenter;
        this.noBatchesLayout = noBatchesLayout;
        this.sortTypeLayout = sortTypeLayout;
        this.orView = orView;
        this.batchesList = batchesList;
        this.searchView = searchView;
        this.batchCount = batchCount;
        this.freeStudyMaterial = freeStudyMaterial;
        this.noBatchText = noBatchText;
        this.noBatchTextSubtitle = noBatchTextSubtitle;
        this.searchText = searchText;
        this.separator = separator;
        this.signUpLabel = signUpLabel;
        this.sortType = sortType;
    }

    @NonNull
    public static BatchListBinding bind(@NonNull View rootView) {
        // Each step assigns id before searching. If this or any later lookup returns null, id then
        // names the missing view when control falls out to the throw.
        int id = R.id.b_view_study_material;
        // findChildViewById returns its result typed to the receiving variable. A view of another
        // class at this id fails the implicit cast with ClassCastException instead of reaching the
        // null branch. A root that is not a ViewGroup makes this first lookup return null.
        Button viewStudyMaterial = ViewBindings.findChildViewById(rootView, id);

        if (viewStudyMaterial != null) {
            id = R.id.banner;
            LinearLayout banner = ViewBindings.findChildViewById(rootView, id);

            if (banner != null) {
                id = R.id.bt_signup;
                Button btSignup = ViewBindings.findChildViewById(rootView, id);

                if (btSignup != null) {
                    id = R.id.layout_search;
                    LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);

                    if (layoutSearch != null) {
                        id = R.id.layout_search_container;
                        LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);

                        if (layoutSearchContainer != null) {
                            // The include's id is applied to the included layout's root, so the
                            // view found here is that root and is handed to
                            // HelpVideosBinding.bind.
                            id = R.id.ll_help_videos;
                            View includedHelpVideos = ViewBindings.findChildViewById(rootView, id);
                            if (includedHelpVideos != null) {
                                // Anything this nested bind throws propagates out of this method
                                // before ll_help_videos_center or any later id is searched.
                                HelpVideosBinding helpVideos = HelpVideosBinding.bind(includedHelpVideos);

                                id = R.id.ll_help_videos_center;
                                // Looked up at a different id from the first include, so the same
                                // included layout can appear twice and each copy is bound on its
                                // own.
                                View includedHelpVideosCenter = ViewBindings.findChildViewById(rootView, id);
                                if (includedHelpVideosCenter != null) {
                                    HelpVideosBinding helpVideosCenter = HelpVideosBinding.bind(includedHelpVideosCenter);

                                    // Twenty lookups run in total, two of them for includes. A
                                    // missing view near the end is reported only after all earlier
                                    // ones, and both nested binds, have succeeded.
                                    id = R.id.ll_no_batches;
                                    LinearLayout noBatchesLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (noBatchesLayout != null) {
                                        id = R.id.ll_sort_type;
                                        LinearLayout sortTypeLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (sortTypeLayout != null) {
                                            id = R.id.rl_or_view;
                                            RelativeLayout orView = ViewBindings.findChildViewById(rootView, id);
                                            if (orView != null) {
                                                id = R.id.rv_batches;
                                                RecyclerView batchesList = ViewBindings.findChildViewById(rootView, id);
                                                if (batchesList != null) {
                                                    id = R.id.search_view;
                                                    // The variable is typed as
                                                    // androidx.appcompat.widget.SearchView, as imported.
                                                    // A framework SearchView at this id in the layout
                                                    // would fail the implicit cast.
                                                    SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                                                    if (searchView != null) {
                                                        id = R.id.tv_batch_count;
                                                        TextView batchCount = ViewBindings.findChildViewById(rootView, id);
                                                        if (batchCount != null) {
                                                            id = R.id.tv_free_study_material;
                                                            TextView freeStudyMaterial = ViewBindings.findChildViewById(rootView, id);
                                                            if (freeStudyMaterial != null) {
                                                                id = R.id.tv_no_batch_text;
                                                                TextView noBatchText = ViewBindings.findChildViewById(rootView, id);
                                                                if (noBatchText != null) {
                                                                    id = R.id.tv_no_batch_text_subTitle;
                                                                    TextView noBatchTextSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (noBatchTextSubtitle != null) {
                                                                        id = R.id.tv_search;
                                                                        TextView searchText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (searchText != null) {
                                                                            id = R.id.tv_seperator;
                                                                            TextView separator = ViewBindings.findChildViewById(rootView, id);
                                                                            if (separator != null) {
                                                                                id = R.id.tv_signUp_label1;
                                                                                TextView signUpLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (signUpLabel != null) {
                                                                                    id = R.id.tv_sort_type;
                                                                                    TextView sortType = ViewBindings.findChildViewById(rootView, id);
                                                                                    // The innermost check. Only when all twenty lookups
                                                                                    // and both nested binds succeed does control reach
                                                                                    // the return below. Any null above skips to the
                                                                                    // throw after the nested blocks, which reads the
                                                                                    // last id assigned.
                                                                                    if (sortType != null) {

                                                                                        // Return the full binding object
                                                                                        return new BatchListBinding(
                                                                                                (RelativeLayout) rootView,
                                                                                                viewStudyMaterial,
                                                                                                banner,
                                                                                                btSignup,
                                                                                                layoutSearch,
                                                                                                layoutSearchContainer,
                                                                                                helpVideos,                // included binding
                                                                                                helpVideosCenter,          // included binding
                                                                                                noBatchesLayout,
                                                                                                sortTypeLayout,
                                                                                                orView,
                                                                                                batchesList,
                                                                                                searchView,
                                                                                                batchCount,
                                                                                                freeStudyMaterial,
                                                                                                noBatchText,
                                                                                                noBatchTextSubtitle,
                                                                                                searchText,
                                                                                                separator,
                                                                                                signUpLabel,
                                                                                                sortType
                                                                                        );
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If missing required view
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the RelativeLayout passed to bind; the narrower return type lets callers use
     * RelativeLayout methods without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
