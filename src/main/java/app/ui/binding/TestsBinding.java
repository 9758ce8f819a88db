/*
 * Holds references to the views of R.layout.fragment_tests, whose root is a SwipeRefreshLayout.
 * Five parts of the layout are wrapped in nested bindings built from their sub-views. inflate
 * creates the tree and passes its root to bind, which looks up each required child by id in a
 * fixed order and hands them to the constructor. If any id is missing, bind throws a
 * NullPointerException naming it. The constructor also stores nine of the references a second time
 * under shorter names, so two field names can reach the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class TestsBinding implements ViewBinding {
    /**
     * Returned by getRoot. This is the outer SwipeRefreshLayout, also stored in root.
     */
    public final SwipeRefreshLayout rootView;

    public final AppBarLayout appBarLayout;

    public final Button btnAddTest;

    public final CoordinatorLayout clHeader;

    /**
     * A nested binding built by AddTestHeaderBinding.bind from the layoutBatchTestHeader sub-view.
     */
    public final AddTestHeaderBinding layoutBatchTestHeader;

    public final SearchBarBinding layoutSearch;

    public final ChallengesBinding llChallenges;

    public final HelpVideosBinding llHelpVideos;

    public final LinearLayout llNoTests;

    public final LinearLayout llUpperData;

    public final WinCardBinding llWinCard;

    public final RelativeLayout rlTestsPresent;

    /**
     * An inner SwipeRefreshLayout found by its own id. It is a different object from rootView and
     * root.
     */
    public final SwipeRefreshLayout rvSwipeRefresh;

    public final RecyclerView rvTests;

    /**
     * The same object as rootView, not the inner rvSwipeRefresh.
     */
    public final SwipeRefreshLayout root;

    public final TextView tvChallenges;

    public final TextView tvEmptySubMsg;

    /** The views above under the names the batch tests list reads them. */
    public final SearchBarBinding search;

    /**
     * Refers to the same RecyclerView as rvTests. Both fields are final, so the two names can
     * never diverge.
     */
    public final RecyclerView tests;

    /**
     * Aliases the inner rvSwipeRefresh, not the outer root. Refresh handling through this name
     * affects only the inner layout.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final HelpVideosBinding helpVideos;

    public final AddTestHeaderBinding batchTestHeader;

    public final ChallengesBinding challenges;

    public final WinCardBinding winCard;

    public final Button addTestButton;

    public final TextView emptySubMsg;

    /**
     * Takes only the seventeen looked-up values. The aliases are filled from these same
     * parameters, so callers cannot pass them separately.
     */
    public TestsBinding(SwipeRefreshLayout rootView, AppBarLayout appBarLayout,
                        Button btnAddTest, CoordinatorLayout clHeader,
                        AddTestHeaderBinding layoutBatchTestHeader,
                        SearchBarBinding layoutSearch, ChallengesBinding llChallenges,
                        HelpVideosBinding llHelpVideos, LinearLayout llNoTests,
                        LinearLayout llUpperData, WinCardBinding llWinCard,
                        RelativeLayout rlTestsPresent,
                        SwipeRefreshLayout rvSwipeRefresh, RecyclerView rvTests,
                        SwipeRefreshLayout root, TextView tvChallenges,
                        TextView tvEmptySubMsg) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnAddTest = btnAddTest;
        this.clHeader = clHeader;
        this.layoutBatchTestHeader = layoutBatchTestHeader;
        this.layoutSearch = layoutSearch;
        this.llChallenges = llChallenges;
        this.llHelpVideos = llHelpVideos;
        this.llNoTests = llNoTests;
        this.llUpperData = llUpperData;
        this.llWinCard = llWinCard;
        this.rlTestsPresent = rlTestsPresent;
        this.rvSwipeRefresh = rvSwipeRefresh;
        this.rvTests = rvTests;
        this.root = root;
        this.tvChallenges = tvChallenges;
        this.tvEmptySubMsg = tvEmptySubMsg;
        // Each alias copies the reference just stored in its original field, so both names reach
        // the same view or nested binding.
        this.search = layoutSearch;
        this.tests = rvTests;
        this.swipeRefresh = rvSwipeRefresh;
        this.helpVideos = llHelpVideos;
        this.batchTestHeader = layoutBatchTestHeader;
        this.challenges = llChallenges;
        this.winCard = llWinCard;
        this.addTestButton = btnAddTest;
        this.emptySubMsg = tvEmptySubMsg;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation always passes false for attaching and calls addView itself when attachToParent is
     * true, which requires a non-null parent.
     */
    public static TestsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing id, so at most one id is reported per call. A found view
     * of the wrong class throws ClassCastException instead.
     */
    public static TestsBinding bind(View rootView) {
        int id;
        // Every lookup stores its id first, so a missing view can be reported by name
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_add_test;
            Button btnAddTest = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAddTest == null) {
                break missingId;
            }

            id = R.id.cl_header;
            CoordinatorLayout clHeader = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            // The header, search, challenges, help-videos and win-card views are looked up as
            // plain Views. Each is then passed to its own binding's bind, which takes over binding
            // its children.
            id = R.id.layoutBatchTestHeader;
            View batchTestHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (batchTestHeaderView == null) {
                break missingId;
            }
            AddTestHeaderBinding layoutBatchTestHeader = AddTestHeaderBinding.bind(batchTestHeaderView);

            id = R.id.layout_search;
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            SearchBarBinding layoutSearch = SearchBarBinding.bind(searchView);

            id = R.id.ll_challenges;
            View challengesView = ViewBindings.findChildViewById(rootView, id);
            if (challengesView == null) {
                break missingId;
            }
            ChallengesBinding llChallenges = ChallengesBinding.bind(challengesView);

            id = R.id.ll_help_videos;
            View helpVideosView = ViewBindings.findChildViewById(rootView, id);
            if (helpVideosView == null) {
                break missingId;
            }
            HelpVideosBinding llHelpVideos = HelpVideosBinding.bind(helpVideosView);

            id = R.id.ll_no_tests;
            LinearLayout llNoTests = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoTests == null) {
                break missingId;
            }

            id = R.id.ll_upper_data;
            LinearLayout llUpperData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUpperData == null) {
                break missingId;
            }

            // Like the other nested bindings, this one is built only after its sub-view is
            // confirmed present.
            id = R.id.ll_win_card;
            View winCardView = ViewBindings.findChildViewById(rootView, id);
            if (winCardView == null) {
                break missingId;
            }
            WinCardBinding llWinCard = WinCardBinding.bind(winCardView);

            id = R.id.rl_tests_present;
            RelativeLayout rlTestsPresent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTestsPresent == null) {
                break missingId;
            }

            // This lookup finds the inner SwipeRefreshLayout, while rootView itself is never found
            // by id. findChildViewById searches only beneath the root.
            id = R.id.rv_swipe_refresh;
            SwipeRefreshLayout rvSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (rvSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.rv_tests;
            RecyclerView rvTests = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTests == null) {
                break missingId;
            }

            // A root that is not a SwipeRefreshLayout throws ClassCastException here, after every
            // earlier lookup has succeeded.
            SwipeRefreshLayout root = (SwipeRefreshLayout) rootView;

            id = R.id.tv_challenges;
            TextView tvChallenges = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChallenges == null) {
                break missingId;
            }

            id = R.id.tv_empty_sub_msg;
            TextView tvEmptySubMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptySubMsg == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. rootView is cast again for
            // the first slot, so rootView and root end up as one object.
            return new TestsBinding((SwipeRefreshLayout) rootView, appBarLayout, btnAddTest, clHeader,
                    layoutBatchTestHeader, layoutSearch, llChallenges, llHelpVideos, llNoTests,
                    llUpperData, llWinCard, rlTestsPresent, rvSwipeRefresh, rvTests, root,
                    tvChallenges, tvEmptySubMsg);
        }
        // Only reached through break missingId. id holds the failed lookup's id, which
        // getResourceName renders as package:type/name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
