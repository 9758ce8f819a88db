/*
 * Exposes the views of the activity_show_all_filters layout through final fields, with a
 * RelativeLayout as root. inflate builds the layout and calls bind, and bind resolves each
 * required child, throwing on the first one missing. The search bar is an included layout, handed
 * to SearchBarBinding2.bind and stored as a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Type-safe reference to the association between the views defined in the associated layout file
 * and the Java view references used to interact with them.
 */
public final class ShowAllFiltersBinding implements ViewBinding {

    /**
     * The root view of the associated layout file.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public final CardView buttonCardViewEl;

    public final Button doneButtonEl;

    public final LinearLayout headerLayoutEl;

    public final RecyclerView recipientsRecyclerEl;

    /**
     * A TextView, not a button or checkbox, so any selection behaviour has to be wired through its
     * click listener and text.
     */
    public final TextView selectAllRecipientsTextEl;

    /**
     * Nested SearchBarBinding2. Its root is the FrameLayout found under R.id.sv_recipient, and
     * that same view is also its searchOverlayEl.
     */
    public final SearchBarBinding2 recipientSearchEl;

    public final Toolbar toolbarEl;

    public final TextView batchesLabelEl;

    /**
     * Positional arguments; select_all_recipients and tvBatchesLabel are both TextViews, so
     * swapping them compiles but misroutes the fields.
     */
    public ShowAllFiltersBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CardView button_cardview,
            @NonNull Button done_button,
            @NonNull LinearLayout header_ll,
            @NonNull RecyclerView recipients_recyclerview,
            @NonNull TextView select_all_recipients,
            @NonNull SearchBarBinding2 svRecipient,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvBatchesLabel) {
        this.rootLayout = rootView;
        this.buttonCardViewEl = button_cardview;
        this.doneButtonEl = done_button;
        this.headerLayoutEl = header_ll;
        this.recipientsRecyclerEl = recipients_recyclerview;
        this.selectAllRecipientsTextEl = select_all_recipients;
        this.recipientSearchEl = svRecipient;
        this.toolbarEl = toolbar;
        this.batchesLabelEl = tvBatchesLabel;
    }

    /**
     * Returns the RelativeLayout that bind cast from its input.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each child in order below rootView and throws a NullPointerException naming the
     * first missing id. rootView must be a RelativeLayout because of the final cast.
     */
    public static ShowAllFiltersBinding bind(@NonNull View rootView) {
        // Typed as CardView; the layout element under this id must match, or the assignment throws
        // ClassCastException.
        int id_button_cardview = R.id.button_cardview;
        CardView button_cardview = ViewBindings.findChildViewById(rootView, id_button_cardview);
        if (button_cardview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_button_cardview));
        }

        int id_done_button = R.id.done_button;
        Button done_button = ViewBindings.findChildViewById(rootView, id_done_button);
        if (done_button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_done_button));
        }

        int id_header_ll = R.id.header_ll;
        LinearLayout header_ll = ViewBindings.findChildViewById(rootView, id_header_ll);
        if (header_ll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_header_ll));
        }

        int id_recipients_recyclerview = R.id.recipients_recyclerview;
        RecyclerView recipients_recyclerview = ViewBindings.findChildViewById(rootView, id_recipients_recyclerview);
        if (recipients_recyclerview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_recipients_recyclerview));
        }

        int id_select_all_recipients = R.id.select_all_recipients;
        TextView select_all_recipients = ViewBindings.findChildViewById(rootView, id_select_all_recipients);
        if (select_all_recipients == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_select_all_recipients));
        }

        // The include is found as a plain View. SearchBarBinding2.bind then requires it to be a
        // FrameLayout with et_search, iv_search, layout_search and searchOverlayButton below it,
        // and it throws if any of these is missing.
        int id_sv_recipient = R.id.sv_recipient;
        View sv_recipient = ViewBindings.findChildViewById(rootView, id_sv_recipient);
        if (sv_recipient == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_sv_recipient));
        }
        SearchBarBinding2 svRecipientEl = SearchBarBinding2.bind(sv_recipient);

        int id_toolbar = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_toolbar));
        }

        int id_tv_batches_label = R.id.tv_batches_label;
        TextView tv_batches_label = ViewBindings.findChildViewById(rootView, id_tv_batches_label);
        if (tv_batches_label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_tv_batches_label));
        }

        // The argument order must match the constructor; the nested search binding takes the sixth
        // position.
        return new ShowAllFiltersBinding((RelativeLayout) rootView, button_cardview, done_button,
                header_ll, recipients_recyclerview, select_all_recipients, svRecipientEl,
                toolbar, tv_batches_label);
    }

    /**
     * Inflates with no parent and leaves the root unattached for the caller to place.
     */
    public static ShowAllFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the inflater returns the layout's own root, then adds that
     * root manually. parent must be non-null when attachToParent is true.
     */
    public static ShowAllFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_all_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached.
        return bind(root);
    }
}
