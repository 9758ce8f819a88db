/*
 * Holds direct references to the views of the layout R.layout.activity_edit_student_parent. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up eight required
 * children by id and throws at the first absent one; otherwise the constructor stores them
 * together with the ScrollView root, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class EditStudentParentBinding implements ViewBinding {
    /**
     * The inflated root. bind casts its argument to ScrollView only after all eight lookups
     * succeed, so another root type fails with ClassCastException instead of with the missing-view
     * error.
     */
    public final ScrollView rootScrollView;

    /**
     * Fields drop the et_, iv_, ll_ and tv_ prefixes of their ids; for example, mobileNumberInput
     * comes from R.id.et_mobile_no and deleteParentLayout from R.id.ll_delete_parent.
     */
    public final EditText mobileNumberInput;

    public final EditText nameInput;

    public final ImageView deleteParentImage;

    public final LinearLayout deleteParentLayout;

    public final LinearLayout nameLayout;

    public final LinearLayout phoneLayout;

    /**
     * This is androidx.appcompat.widget.Toolbar, not the framework Toolbar, so the layout must use
     * the appcompat class or the assignment in bind throws ClassCastException.
     */
    public final Toolbar toolbar;

    public final TextView deleteParentText;

    public EditStudentParentBinding(ScrollView rootView,
            EditText etMobileNo, EditText etName, ImageView ivDeleteParent,
            LinearLayout llDeleteParent, LinearLayout llName, LinearLayout llPhone,
            Toolbar toolbar, TextView tvDeleteParent) {
        this.rootScrollView = rootView;
        this.mobileNumberInput = etMobileNo;
        this.nameInput = etName;
        this.deleteParentImage = ivDeleteParent;
        this.deleteParentLayout = llDeleteParent;
        this.nameLayout = llName;
        this.phoneLayout = llPhone;
        this.toolbar = toolbar;
        this.deleteParentText = tvDeleteParent;
    }

    @Override
    public ScrollView getRoot() {
        return  rootScrollView;
    }

    public static EditStudentParentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached, and the root's layout_ attributes from
        // the XML are not turned into layout params by the inflater.
        return inflate(inflater, null, false);
    }

    public static EditStudentParentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params from parent when one is given but still
        // returns the layout's own root, which bind needs. parent must be non-null if
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_edit_student_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditStudentParentBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.et_mobile_no;
            EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_delete_parent;
            ImageView ivDeleteParent = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteParent == null) {
                break missingId;
            }

            id = R.id.ll_delete_parent;
            LinearLayout llDeleteParent = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteParent == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_delete_parent;
            TextView tvDeleteParent = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteParent == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. llName and llPhone share a type, as do
            // etMobileNo and etName, so swapping either pair compiles but binds the wrong views.
            return new EditStudentParentBinding((ScrollView) rootView, etMobileNo, etName,
                    ivDeleteParent, llDeleteParent, llName, llPhone, toolbar, tvDeleteParent);
        }
        // For example, with et_mobile_no found and et_name absent, id is R.id.et_name at the break
        // and the message ends with id/et_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
