/*
 * Holds the views of the fragment_leader_board layout. Its root is a SwipeRefreshLayout wrapping a
 * filter row, a no-students panel with an empty message, and a RecyclerView for the leaderboard.
 * Only a three-argument inflate is offered, so callers always state the parent and whether to
 * attach. bind checks the five children in order and returns a complete binding or throws on the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class FragmentLeaderBoardBinding implements ViewBinding {
    /**
     * rootView and refreshLayout are the same SwipeRefreshLayout instance, because bind passes the
     * root for both.
     */
    public final SwipeRefreshLayout rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout filtersLayout;

    public final LinearLayout noStudentsLayout;

    public final RecyclerView leaderboardList;

    public final TextView emptyMessageText;

    public final TextView filtersText;

    public FragmentLeaderBoardBinding(SwipeRefreshLayout rootView2,
            SwipeRefreshLayout refreshLayout, LinearLayout filtersLayout,
            LinearLayout noStudentsLayout, RecyclerView leaderboardList,
            TextView emptyMessageText, TextView filtersText) {
        this.rootView = rootView2;
        this.refreshLayout = refreshLayout;
        this.filtersLayout = filtersLayout;
        this.noStudentsLayout = noStudentsLayout;
        this.leaderboardList = leaderboardList;
        this.emptyMessageText = emptyMessageText;
        this.filtersText = filtersText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentLeaderBoardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true, parent must be non-null
        // since addView is called on it. The view is added before bind runs, so it stays attached
        // even if bind throws.
        View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLeaderBoardBinding bind(View rootView) {
        // A missing view leaves the block with its id still held in id.
        int id;
        missingId: {
            // This cast runs before any id is assigned. A root that is not a SwipeRefreshLayout
            // fails with ClassCastException before any lookup, and the refresh layout itself can
            // never be reported missing.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.ll_filters;
            LinearLayout filtersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filtersLayout == null) {
                break missingId;
            }

            id = R.id.ll_no_students;
            LinearLayout noStudentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noStudentsLayout == null) {
                break missingId;
            }

            id = R.id.rv_leaderboard;
            RecyclerView leaderboardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (leaderboardList == null) {
                break missingId;
            }

            id = R.id.tv_empty_msg;
            TextView emptyMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageText == null) {
                break missingId;
            }

            id = R.id.tv_filters;
            TextView filtersText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filtersText == null) {
                break missingId;
            }

            return new FragmentLeaderBoardBinding((SwipeRefreshLayout) rootView, refreshLayout,
                    filtersLayout, noStudentsLayout, leaderboardList, emptyMessageText,
                    filtersText);
        }
        // Example: if ll_filters and ll_no_students exist but rv_leaderboard does not, id is
        // R.id.rv_leaderboard here, the message names rv_leaderboard, and tv_empty_msg and
        // tv_filters are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
