/*
 * Wraps the views of a settings screen for structures: a toolbar, a RecyclerView, an add button,
 * an empty-state layout with a sub-message, and a text found by the fee-templates ID. bind looks
 * up the six child IDs in order and throws with the name of the first one that is absent. Both
 * inflate variants inflate the layout without attaching it, attach it to the given parent when
 * asked, and pass the root to bind. The binding holds references only; it sets no visibility, so
 * choosing between the list and the empty layout is up to the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StructuresSettingsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button addStructureButton;

    @NonNull
    public final LinearLayout noStructuresLayout;

    /**
     * The binding sets no adapter or layout manager on this list, so the caller has to provide
     * both.
     */
    @NonNull
    public final RecyclerView structuresList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emptySubMessage;

    @NonNull
    public final TextView feeTemplatesText;

    public StructuresSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button addStructureButton, @NonNull LinearLayout noStructuresLayout,
            @NonNull RecyclerView structuresList, @NonNull Toolbar toolbar,
            @NonNull TextView emptySubMessage, @NonNull TextView feeTemplatesText) {
        this.rootView = rootView;
        this.addStructureButton = addStructureButton;
        this.noStructuresLayout = noStructuresLayout;
        this.structuresList = structuresList;
        this.toolbar = toolbar;
        this.emptySubMessage = emptySubMessage;
        this.feeTemplatesText = feeTemplatesText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StructuresSettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when one fails the break leaves id naming that view,
        // for example the rv_structures ID when the list is the first view not found.
        int id = R.id.btn_add_structure;
        missing: {
            Button addStructureButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (addStructureButton == null) {
                break missing;
            }

            id = R.id.ll_no_structures;
            LinearLayout noStructuresLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noStructuresLayout == null) {
                break missing;
            }

            id = R.id.rv_structures;
            RecyclerView structuresList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (structuresList == null) {
                break missing;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            id = R.id.tv_empty_sub_msg;
            TextView emptySubMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptySubMessage == null) {
                break missing;
            }

            id = R.id.tv_fee_templates;
            TextView feeTemplatesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeTemplatesText == null) {
                break missing;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout root to be
            // a RelativeLayout.
            return new StructuresSettingsBinding((RelativeLayout) rootView, addStructureButton,
                    noStructuresLayout, structuresList, toolbar, emptySubMessage, feeTemplatesText);
        }
        // getResourceName converts the absent ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StructuresSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-derived layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StructuresSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which bind
        // needs; parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.activity_structures_settings, parent, false);
        // A true flag with a null parent fails at addView, so attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
