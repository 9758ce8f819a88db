/*
 * Binds one item_global_folder row, whose LinearLayout root holds a next-folder icon, a radio
 * button and a folder-name text. bind looks up those three children in order and treats the root
 * itself as llGlobalFolder, so rootView and llGlobalFolder are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ItemGlobalFolderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivNextFolder;

    public final LinearLayout llGlobalFolder;

    public final RadioButton rbGlobalFolder;

    public final TextView tvGlobalFolderName;

    public ItemGlobalFolderBinding(LinearLayout rootView1,
            ImageView ivNextFolder, LinearLayout llGlobalFolder,
            RadioButton rbGlobalFolder, TextView tvGlobalFolderName) {
        this.rootView = rootView1;
        this.ivNextFolder = ivNextFolder;
        this.llGlobalFolder = llGlobalFolder;
        this.rbGlobalFolder = rbGlobalFolder;
        this.tvGlobalFolderName = tvGlobalFolderName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGlobalFolderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only. The row is attached by hand when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_global_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGlobalFolderBinding bind(View rootView) {
        // A missing view leaves the block with its id still held in id.
        int id;
        missingId: {
            id = R.id.iv_next_folder;
            ImageView ivNextFolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNextFolder == null) {
                break missingId;
            }

            // Taken from the root instead of a lookup, so it can never be reported missing. A root
            // of another type throws ClassCastException here, after iv_next_folder was already
            // found.
            LinearLayout llGlobalFolder = (LinearLayout) rootView;

            id = R.id.rb_global_folder;
            RadioButton rbGlobalFolder = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbGlobalFolder == null) {
                break missingId;
            }

            id = R.id.tv_global_folder_name;
            TextView tvGlobalFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGlobalFolderName == null) {
                break missingId;
            }

            // llGlobalFolder goes in twice: once as the root and once as its own field.
            return new ItemGlobalFolderBinding(llGlobalFolder, ivNextFolder, llGlobalFolder,
                    rbGlobalFolder, tvGlobalFolderName);
        }
        // Example: if iv_next_folder exists but rb_global_folder does not, id holds
        // R.id.rb_global_folder, the message names it, and tv_global_folder_name is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
