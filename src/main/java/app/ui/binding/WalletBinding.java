/*
 * Holds typed references to the views of the activity_wallet layout. inflate creates the layout
 * and passes its root to bind, or a caller passes an existing root to bind. bind resolves each
 * required child by id, stopping at the first missing one, and turns one included progress layout
 * into a nested ProgressBinding. Some ids, local names and field names do not match one another,
 * so links between layout and field run through the argument order of the final constructor call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Type-safe reference to the association between the views defined in the associated layout file
 * and the Java view references used to interact with them.
 */
public final class WalletBinding implements ViewBinding {

    /**
     * The root view of the associated layout file.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public final Button addButtonEl;

    /**
     * Resolved from R.id.btn_add_1 but typed as TextView, so the layout element is a TextView
     * despite the id prefix; the same holds for addOption2El and addOption3El.
     */
    public final TextView addOption1El;

    public final TextView addOption2El;

    public final TextView addOption3El;

    /**
     * Typed only as View, so the lookup accepts any view class under R.id.divider, and only View
     * methods are available without a cast.
     */
    public final View divider;

    public final View divider2;

    /**
     * Resolved from R.id.et_amount; the constructor parameter feeding it is named
     * deductionEditText.
     */
    public final EditText amountEditTextEl;

    public final FlexboxLayout defaultAddFlexboxEl;

    public final LinearLayout mainLayoutEl;

    /**
     * Nested ProgressBinding built from the view under R.id.llProgress.
     */
    public final ProgressBinding progressLayoutEl;

    public final LinearLayout transactionHistoryLayoutEl;

    /**
     * A CardView, resolved from R.id.llWarning even though that id starts with ll.
     */
    public final CardView warningCardEl;

    public final Toolbar toolbarEl;

    /**
     * Resolved from R.id.tv_add; the constructor parameter feeding it is named tvActionName.
     */
    public final TextView addTextEl;

    public final TextView availableBalanceTextEl;

    public final TextView clearTextEl;

    public final TextView descriptionTextEl;

    public final TextView selectTextEl;

    public final TextView transactionHistoryTextEl;

    /**
     * Takes twenty positional arguments, among them nine TextViews and two plain Views. Swapping
     * any two of the same type compiles but points fields at the wrong views, so keep this list in
     * step with bind's final call.
     */
    public WalletBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btn_add,
            @NonNull TextView btn_add_1,
            @NonNull TextView btn_add_2,
            @NonNull TextView btn_add_3,
            @NonNull View divider,
            @NonNull View divider2,
            @NonNull EditText deductionEditText,
            @NonNull FlexboxLayout fl_add_default,
            @NonNull LinearLayout llMain,
            @NonNull ProgressBinding llProgress,
            @NonNull LinearLayout llTransactionHistory,
            @NonNull CardView llWarning,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvActionName,
            @NonNull TextView tvAvailableBalance,
            @NonNull TextView tvClear,
            @NonNull TextView tvDesc,
            @NonNull TextView tvSelect,
            @NonNull TextView tvTransactionHistory) {
        this.rootLayout = rootView;
        this.addButtonEl = btn_add;
        this.addOption1El = btn_add_1;
        this.addOption2El = btn_add_2;
        this.addOption3El = btn_add_3;
        // The two divider fields are the only ones that keep their parameter names unchanged.
        this.divider = divider;
        this.divider2 = divider2;
        this.amountEditTextEl = deductionEditText;
        this.defaultAddFlexboxEl = fl_add_default;
        this.mainLayoutEl = llMain;
        this.progressLayoutEl = llProgress;
        this.transactionHistoryLayoutEl = llTransactionHistory;
        this.warningCardEl = llWarning;
        this.toolbarEl = toolbar;
        this.addTextEl = tvActionName;
        this.availableBalanceTextEl = tvAvailableBalance;
        this.clearTextEl = tvClear;
        this.descriptionTextEl = tvDesc;
        this.selectTextEl = tvSelect;
        this.transactionHistoryTextEl = tvTransactionHistory;
    }

    /**
     * Returns the LinearLayout that bind cast from its input.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Resolves every required child in order, searching only below rootView, and throws a
     * NullPointerException naming the first id it cannot find. Typed locals make a class mismatch
     * fail with ClassCastException, except for the two dividers, which are plain Views. rootView
     * must be a LinearLayout.
     */
    public static WalletBinding bind(@NonNull View rootView) {
        int id_btn_add = R.id.btn_add;
        Button btn_add = ViewBindings.findChildViewById(rootView, id_btn_add);
        if (btn_add == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_btn_add));
        }

        int id_btn_add_1 = R.id.btn_add_1;
        TextView btn_add_1 = ViewBindings.findChildViewById(rootView, id_btn_add_1);
        if (btn_add_1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_btn_add_1));
        }

        int id_btn_add_2 = R.id.btn_add_2;
        TextView btn_add_2 = ViewBindings.findChildViewById(rootView, id_btn_add_2);
        if (btn_add_2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_btn_add_2));
        }

        int id_btn_add_3 = R.id.btn_add_3;
        TextView btn_add_3 = ViewBindings.findChildViewById(rootView, id_btn_add_3);
        if (btn_add_3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_btn_add_3));
        }

        // No class check applies here, because the local is typed as View.
        int id_divider = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id_divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_divider));
        }

        int id_divider2 = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id_divider2);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_divider2));
        }

        int id_et_amount = R.id.et_amount;
        EditText et_amount = ViewBindings.findChildViewById(rootView, id_et_amount);
        if (et_amount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_et_amount));
        }

        // FlexboxLayout comes from the flexbox library, so the layout element under this id must
        // be that class for the typed assignment to succeed.
        int id_fl_add_default = R.id.fl_add_default;
        FlexboxLayout fl_add_default = ViewBindings.findChildViewById(rootView, id_fl_add_default);
        if (fl_add_default == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_fl_add_default));
        }

        int id_llMain = R.id.llMain;
        LinearLayout llMain = ViewBindings.findChildViewById(rootView, id_llMain);
        if (llMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_llMain));
        }

        // Include pattern: the view is found untyped, null-checked, and then bound by
        // ProgressBinding.bind, which can throw for its own missing children.
        int id_llProgress = R.id.llProgress;
        View llProgress = ViewBindings.findChildViewById(rootView, id_llProgress);
        if (llProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_llProgress));
        }
        ProgressBinding llProgressEl = ProgressBinding.bind(llProgress);

        int id_ll_transaction_history = R.id.ll_transaction_history;
        LinearLayout ll_transaction_history = ViewBindings.findChildViewById(rootView, id_ll_transaction_history);
        if (ll_transaction_history == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_ll_transaction_history));
        }

        int id_llWarning = R.id.llWarning;
        CardView llWarning = ViewBindings.findChildViewById(rootView, id_llWarning);
        if (llWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_llWarning));
        }

        int id_toolbar = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_toolbar));
        }

        int id_tv_add = R.id.tv_add;
        TextView tv_add = ViewBindings.findChildViewById(rootView, id_tv_add);
        if (tv_add == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_add));
        }

        int id_tv_available_balance = R.id.tv_available_balance;
        TextView tv_available_balance = ViewBindings.findChildViewById(rootView, id_tv_available_balance);
        if (tv_available_balance == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_available_balance));
        }

        int id_tv_clear = R.id.tv_clear;
        TextView tv_clear = ViewBindings.findChildViewById(rootView, id_tv_clear);
        if (tv_clear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_clear));
        }

        int id_tv_desc = R.id.tv_desc;
        TextView tv_desc = ViewBindings.findChildViewById(rootView, id_tv_desc);
        if (tv_desc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_desc));
        }

        int id_tv_select = R.id.tv_select;
        TextView tv_select = ViewBindings.findChildViewById(rootView, id_tv_select);
        if (tv_select == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_select));
        }

        int id_tv_transaction_history = R.id.tv_transaction_history;
        TextView tv_transaction_history = ViewBindings.findChildViewById(rootView, id_tv_transaction_history);
        if (tv_transaction_history == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_transaction_history));
        }

        // The argument order must match the constructor: et_amount becomes amountEditTextEl,
        // llProgressEl becomes progressLayoutEl and tv_add becomes addTextEl.
        return new WalletBinding((LinearLayout) rootView, btn_add, btn_add_1, btn_add_2, btn_add_3,
                divider, divider2, et_amount, fl_add_default, llMain, llProgressEl,
                ll_transaction_history, llWarning, toolbar, tv_add, tv_available_balance,
                tv_clear, tv_desc, tv_select, tv_transaction_history);
    }

    /**
     * Inflates with no parent, so the root is unattached and has no container-derived layout
     * params.
     */
    public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
     * parent, then attaches that root by hand when asked.
     */
    public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        // parent must be non-null here; the single-argument overload avoids this call by passing
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attachment, so a missing required view throws with the root
        // already in parent.
        return bind(root);
    }
}
