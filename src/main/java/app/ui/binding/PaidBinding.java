/*
 * Holds references to the views of R.layout.fragment_paid, whose root is a SwipeRefreshLayout.
 * inflate creates the tree and passes its root to bind. bind looks up each required child by id in
 * a fixed order and builds a nested SearchBarBinding from the search sub-view. It then passes
 * everything to the constructor, or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class PaidBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind also stores the same object in root.
     */
    public final SwipeRefreshLayout rootView;

    public final ImageView ivCard;

    public final ImageView ivCash;

    public final LinearLayout llHeader;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView rvPaid;

    /**
     * A nested binding for the search bar's children, not a single view. Its views are reached
     * through this object.
     */
    public final SearchBarBinding searchLayout;

    /**
     * The same object as rootView under a second name.
     */
    public final SwipeRefreshLayout root;

    public final TextView tvCard;

    public final TextView tvCardAmount;

    public final TextView tvCash;

    public final TextView tvCashAmount;

    public final TextView tvFilter;

    public final TextView tvNoTransactions;

    public final TextView tvTotalAmount;

    /**
     * Arguments are positional, and seven of them are TextViews. Their order must match the call
     * in bind, or fields silently point at the wrong views.
     */
    public PaidBinding(SwipeRefreshLayout rootView, ImageView ivCard,
                       ImageView ivCash, LinearLayout llHeader,
                       NestedScrollView nestedScrollView, RecyclerView rvPaid,
                       SearchBarBinding searchLayout, SwipeRefreshLayout root,
                       TextView tvCard, TextView tvCardAmount,
                       TextView tvCash, TextView tvCashAmount,
                       TextView tvFilter, TextView tvNoTransactions,
                       TextView tvTotalAmount) {
        this.rootView = rootView;
        this.ivCard = ivCard;
        this.ivCash = ivCash;
        this.llHeader = llHeader;
        this.nestedScrollView = nestedScrollView;
        this.rvPaid = rvPaid;
        this.searchLayout = searchLayout;
        this.root = root;
        this.tvCard = tvCard;
        this.tvCardAmount = tvCardAmount;
        this.tvCash = tvCash;
        this.tvCashAmount = tvCashAmount;
        this.tvFilter = tvFilter;
        this.tvNoTransactions = tvNoTransactions;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation always passes false for attaching and calls addView itself when attachToParent is
     * true, so parent must be non-null in that case.
     */
    public static PaidBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_paid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id ends the lookups. For example, with iv_card and iv_cash present but
     * ll_header absent, the exception names ll_header and no later id is tried.
     */
    public static PaidBinding bind(View rootView) {
        int id;
        // Every lookup stores its id first, so a missing view can be reported by name
        missingId: {
            id = R.id.iv_card;
            ImageView ivCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.iv_cash;
            ImageView ivCash = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCash == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            // findChildViewById searches below rootView's children, so rv_paid is found directly
            // even if it sits inside this scroll view.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rv_paid;
            RecyclerView rvPaid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPaid == null) {
                break missingId;
            }

            // The search bar is found as a plain View. Its children are bound by
            // SearchBarBinding.bind rather than by this class.
            id = R.id.search_layout;
            View searchLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (searchLayoutView == null) {
                break missingId;
            }
            SearchBarBinding searchLayout = SearchBarBinding.bind(searchLayoutView);

            // A root that is not a SwipeRefreshLayout throws ClassCastException here, after the
            // first six lookups succeed and before any text view is checked.
            SwipeRefreshLayout root = (SwipeRefreshLayout) rootView;

            // The text views are looked up in the same order as the constructor's TextView
            // parameters.
            id = R.id.tv_card;
            TextView tvCard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_card_amount;
            TextView tvCardAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardAmount == null) {
                break missingId;
            }

            id = R.id.tv_cash;
            TextView tvCash = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tv_cash_amount;
            TextView tvCashAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCashAmount == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_no_transactions;
            TextView tvNoTransactions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoTransactions == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reaching this line means every id was found. rootView is cast again for the first
            // argument, so rootView and root refer to one object.
            return new PaidBinding((SwipeRefreshLayout) rootView, ivCard, ivCash, llHeader,
                    nestedScrollView, rvPaid, searchLayout, root, tvCard, tvCardAmount, tvCash,
                    tvCashAmount, tvFilter, tvNoTransactions, tvTotalAmount);
        }
        // Only reached through break missingId. id holds the failed lookup's id, which
        // getResourceName renders as package:type/name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
