/*
 * Holds typed references to the views of the fragment_callback_request layout, so callers reach
 * them through fields instead of repeated lookups. inflate builds the view tree and passes its
 * root to bind. bind finds each required child by ID in a fixed order and passes them all to the
 * constructor, with the root itself becoming rootLayout. If any required child is absent, bind
 * throws a NullPointerException naming that child's resource ID, so a returned binding has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CallbackRequestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final ConstraintLayout clCallMe;

    @NonNull
    public final ConstraintLayout clOkay;

    @NonNull
    public final LinearLayout enterNumberLayout;

    @NonNull
    public final AppCompatSpinner tutorSpinner;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subHeaderText;

    @NonNull
    public final TextView tvReceivedHeader;

    @NonNull
    public final TextView tvReceivedMsgSubHeader;

    @NonNull
    public final TextView selectNumberText;

    @NonNull
    public final AppCompatImageView ivCall;

    /**
     * Arguments are matched by position, and their order differs from the field declaration order.
     * bind must pass them in exactly this sequence. Several parameters share a type (three
     * ConstraintLayouts, five TextViews), so a swapped argument still compiles but wires the wrong
     * view to a field.
     */
    public CallbackRequestBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton continueButton,
            @NonNull ConstraintLayout clCallMe, @NonNull ConstraintLayout clOkay,
            @NonNull AppCompatImageView ivCall, @NonNull LinearLayout enterNumberLayout,
            @NonNull AppCompatSpinner tutorSpinner, @NonNull TextView headerText,
            @NonNull TextView tvReceivedHeader, @NonNull TextView tvReceivedMsgSubHeader,
            @NonNull TextView selectNumberText, @NonNull TextView subHeaderText) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.clCallMe = clCallMe;
        this.clOkay = clOkay;
        this.ivCall = ivCall;
        this.enterNumberLayout = enterNumberLayout;
        this.tutorSpinner = tutorSpinner;
        this.headerText = headerText;
        this.tvReceivedHeader = tvReceivedHeader;
        this.tvReceivedMsgSubHeader = tvReceivedMsgSubHeader;
        this.selectNumberText = selectNumberText;
        this.subHeaderText = subHeaderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view that was handed to bind as rootView, so it is the top of the inflated
        // tree rather than one of the looked-up children.
        return rootLayout;
    }

    @NonNull
    public static CallbackRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true the inflater returns the
        // parent instead of the layout's own root, and bind needs that root. A non-null parent
        // still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_callback_request, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallbackRequestBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. A null result breaks out of this labeled
        // block with id still holding the missing view's ID. Lookups run top to bottom, so only
        // the first absent view is reported: if both R.id.clOkay and R.id.tvHeader are missing,
        // the message names clOkay.
        missingId: {
            id = R.id.btn_continue;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.clCallMe;
            ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
            if (clCallMe == null) {
                break missingId;
            }

            id = R.id.clOkay;
            ConstraintLayout clOkay = ViewBindings.findChildViewById(rootView, id);
            if (clOkay == null) {
                break missingId;
            }

            id = R.id.ivCall;
            AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.llEnterNo;
            LinearLayout enterNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (enterNumberLayout == null) {
                break missingId;
            }

            id = R.id.spinnerSelectTutor;
            AppCompatSpinner tutorSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tutorSpinner == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.tvReceivedHeader;
            TextView tvReceivedHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedHeader == null) {
                break missingId;
            }

            id = R.id.tvReceivedMsgSubHeader;
            TextView tvReceivedMsgSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedMsgSubHeader == null) {
                break missingId;
            }

            id = R.id.tvSelectNumber;
            TextView selectNumberText = ViewBindings.findChildViewById(rootView, id);
            if (selectNumberText == null) {
                break missingId;
            }

            id = R.id.tvSubHeader;
            TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (subHeaderText == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here with ClassCastException instead of the missing-view error.
            return new CallbackRequestBinding((ConstraintLayout) rootView, continueButton, clCallMe,
                    clOkay, ivCall, enterNumberLayout, tutorSpinner, headerText,
                    tvReceivedHeader, tvReceivedMsgSubHeader, selectNumberText, subHeaderText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
