/*
 * Binds one student request row, exposing the student image and name, two buttons and two plain
 * views. inflate creates the row and passes it to bind, which looks up the six children in a fixed
 * order and builds the binding only if all are present, otherwise throwing with the first missing
 * id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.R;

/**
 * Binding class for item_student_request.xml
 */
public final class StudentRequestItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final View dividerView;
    public final Button ivAccept;
    public final Button ivReject;
    public final ImageView ivStudentImage;
    public final TextView tvStudentName;
    public final View requestView;

    /**
     * Stores references as given with no checks; going through bind is what guarantees they are
     * non-null and correctly typed.
     */
    public StudentRequestItemBinding(LinearLayout root,
            View dividerView, Button ivAccept,
            Button ivReject, ImageView ivStudentImage,
            TextView tvStudentName, View requestView) {
        this.root = root;
        this.dividerView = dividerView;
        this.ivAccept = ivAccept;
        this.ivReject = ivReject;
        this.ivStudentImage = ivStudentImage;
        this.tvStudentName = tvStudentName;
        this.requestView = requestView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false, then adds the row to parent only when asked; parent must
     * be non-null in that case.
     */
    public static StudentRequestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_student_request, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The labeled block gives every failed lookup one exit, with id still naming the view that was
     * not found.
     */
    public static StudentRequestItemBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.iv_accept;
            // The cast throws ClassCastException if the view with this id is not a Button; the
            // null check below only catches absence.
            Button ivAccept = (Button) ViewBindings.findChildViewById(view, id);
            if (ivAccept == null) {
                break missingId;
            }
            id = R.id.iv_reject;
            Button ivReject = (Button) ViewBindings.findChildViewById(view, id);
            if (ivReject == null) {
                break missingId;
            }
            id = R.id.iv_student_image;
            ImageView ivStudentImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivStudentImage == null) {
                break missingId;
            }
            id = R.id.tv_student_name;
            TextView tvStudentName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvStudentName == null) {
                break missingId;
            }
            // Looked up by the id R.id.view and stored in the field requestView.
            id = R.id.view;
            View requestView = ViewBindings.findChildViewById(view, id);
            if (requestView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a row whose root is another type fails here
            // with ClassCastException.
            return new StudentRequestItemBinding((LinearLayout) view,
                    dividerView, ivAccept, ivReject, ivStudentImage, tvStudentName, requestView);
        }
        // Only reached by break; getResourceName gives the readable id name used in the message.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
