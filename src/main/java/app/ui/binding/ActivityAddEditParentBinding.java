/*
 * Wraps the views of the activity_add_edit_parent layout in one object with a public final field
 * per view, so callers reach the name, email and number inputs, their icons, labels and mandatory
 * markers, the toolbar, the banner, the save and cancel buttons and the add-from-contacts row
 * without repeated lookups. Both inflate methods build the view tree and hand it to bind. bind
 * looks up each required child in a fixed order and either returns a fully populated binding or
 * throws. The fields are set once in the constructor, so a binding stays tied to the one tree it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for {@code R.layout.activity_add_edit_parent}.
 */
public final class ActivityAddEditParentBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind fills it by casting the view it was given, not
     * by a child lookup.
     */
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView tvBanner;
    public final Button btnSave;
    public final Button btnCancel;
    public final AppCompatEditText etName;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etNumber;
    public final ImageView ivIconName;
    public final ImageView ivIconEmail;
    public final ImageView ivIconNumber;
    public final LinearLayout llAddFromContacts;
    public final TextView tvLabelName;
    public final TextView tvLabelEmail;
    public final TextView tvLabelNumber;
    public final TextView mandatoryName;
    public final TextView mandatoryEmail;
    public final TextView mandatoryNumber;

    /**
     * After root, the parameters run in alphabetical order rather than field order (etEmail comes
     * before etName), and bind passes its arguments by position in this order. Several parameters
     * share a type: the three AppCompatEditText inputs, the three ImageView icons and the seven
     * TextView labels, markers and banner. An argument put in the wrong slot among these still
     * compiles but wires the wrong view to a field.
     */
    public ActivityAddEditParentBinding(
            LinearLayout root,
            Button btnCancel,
            Button btnSave,
            AppCompatEditText etEmail,
            AppCompatEditText etName,
            AppCompatEditText etNumber,
            ImageView ivIconEmail,
            ImageView ivIconName,
            ImageView ivIconNumber,
            LinearLayout llAddFromContacts,
            TextView mandatoryEmail,
            TextView mandatoryName,
            TextView mandatoryNumber,
            Toolbar toolbar,
            TextView tvBanner,
            TextView tvLabelEmail,
            TextView tvLabelName,
            TextView tvLabelNumber) {
        this.root              = root;
        this.toolbar           = toolbar;
        this.tvBanner          = tvBanner;
        this.btnSave           = btnSave;
        this.btnCancel         = btnCancel;
        this.etName            = etName;
        this.etEmail           = etEmail;
        this.etNumber          = etNumber;
        this.ivIconName        = ivIconName;
        this.ivIconEmail       = ivIconEmail;
        this.ivIconNumber      = ivIconNumber;
        this.llAddFromContacts = llAddFromContacts;
        this.tvLabelName       = tvLabelName;
        this.tvLabelEmail      = tvLabelEmail;
        this.tvLabelNumber     = tvLabelNumber;
        this.mandatoryName     = mandatoryName;
        this.mandatoryEmail    = mandatoryEmail;
        this.mandatoryNumber   = mandatoryNumber;
    }

    /**
     * Each lookup reassigns i to the id it is about to search for. On failure, i therefore still
     * holds the id of the first view not found, and views later in the chain are never searched.
     * The lookup is generic, so assigning its result to Button or a similar type inserts a cast. A
     * view of the wrong class under a known id fails there with ClassCastException, not with the
     * NullPointerException at the end.
     */
    public static ActivityAddEditParentBinding bind(View rootView) {
        int i = R.id.btnCancel;
        // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
        // carries the id; that null is what each branch of the chain tests.
        Button cancel = ViewBindings.findChildViewById(rootView, i);
        if (cancel != null) {
            i = R.id.btnSave;
            Button save = ViewBindings.findChildViewById(rootView, i);
            if (save != null) {
                i = R.id.etEmail;
                AppCompatEditText email = ViewBindings.findChildViewById(rootView, i);
                if (email != null) {
                    i = R.id.etName;
                    AppCompatEditText name = ViewBindings.findChildViewById(rootView, i);
                    if (name != null) {
                        i = R.id.etNumber;
                        AppCompatEditText number = ViewBindings.findChildViewById(rootView, i);
                        if (number != null) {
                            // Example: if the buttons and the three inputs are found but no view
                            // has iv_icon_emal, i keeps R.id.iv_icon_emal and the exception
                            // message names that id.
                            i = R.id.iv_icon_emal;
                            ImageView iconEmail = ViewBindings.findChildViewById(rootView, i);
                            if (iconEmail != null) {
                                i = R.id.iv_icon_name;
                                ImageView iconName = ViewBindings.findChildViewById(rootView, i);
                                if (iconName != null) {
                                    i = R.id.iv_icon_number;
                                    ImageView iconNumber = ViewBindings.findChildViewById(rootView, i);
                                    if (iconNumber != null) {
                                        i = R.id.llAddFromContacts;
                                        LinearLayout fromContacts = ViewBindings.findChildViewById(rootView, i);
                                        if (fromContacts != null) {
                                            i = R.id.mandatory_email;
                                            TextView mandatoryEmail = ViewBindings.findChildViewById(rootView, i);
                                            if (mandatoryEmail != null) {
                                                i = R.id.mandatory_name;
                                                TextView mandatoryName = ViewBindings.findChildViewById(rootView, i);
                                                if (mandatoryName != null) {
                                                    i = R.id.mandatory_number;
                                                    TextView mandatoryNumber = ViewBindings.findChildViewById(rootView, i);
                                                    if (mandatoryNumber != null) {
                                                        i = R.id.toolbar;
                                                        // The Toolbar type here is the androidx.appcompat
                                                        // one from the imports, so a platform
                                                        // android.widget.Toolbar under this id would fail
                                                        // the cast.
                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, i);
                                                        if (toolbar != null) {
                                                            i = R.id.tvBanner;
                                                            TextView banner = ViewBindings.findChildViewById(rootView, i);
                                                            if (banner != null) {
                                                                i = R.id.tv_label_email;
                                                                TextView labelEmail = ViewBindings.findChildViewById(rootView, i);
                                                                if (labelEmail != null) {
                                                                    i = R.id.tv_label_name;
                                                                    TextView labelName = ViewBindings.findChildViewById(rootView, i);
                                                                    if (labelName != null) {
                                                                        i = R.id.tv_label_number;
                                                                        TextView labelNumber = ViewBindings.findChildViewById(rootView, i);
                                                                        if (labelNumber != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the cast of rootView to LinearLayout happens only
                                                                            // here, so a root of another type fails after every
                                                                            // child has already been found.
                                                                            return new ActivityAddEditParentBinding(
                                                                                    (LinearLayout) rootView,
                                                                                    cancel,
                                                                                    save,
                                                                                    email,
                                                                                    name,
                                                                                    number,
                                                                                    iconEmail,
                                                                                    iconName,
                                                                                    iconNumber,
                                                                                    fromContacts,
                                                                                    mandatoryEmail,
                                                                                    mandatoryName,
                                                                                    mandatoryNumber,
                                                                                    toolbar,
                                                                                    banner,
                                                                                    labelEmail,
                                                                                    labelName,
                                                                                    labelNumber);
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
        // getResourceName turns the integer id left in i into its full resource name. For example,
        // a missing save button gives a message ending in "<package>:id/btnSave".
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    /**
     * Passes no parent, so LayoutInflater has nothing to derive layout params from and the root's
     * own layout_* attributes are not applied.
     */
    public static ActivityAddEditParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static ActivityAddEditParentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so that inflate returns the layout's own root; with true,
        // LayoutInflater would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_add_edit_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the root may already
        // sit in the parent's hierarchy.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
