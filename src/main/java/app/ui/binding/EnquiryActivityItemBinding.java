/*
 * Binds one row of the enquiry activity list, exposing an image, four text views and a coloured
 * marker view. inflate creates the row and passes it to bind, which looks up the six children in a
 * fixed order and throws naming the first one absent. A binding returned from bind or inflate
 * therefore holds only non-null views, each cast to its declared type.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.R;

/**
 * Binding class for item_enquiry_activity_list.xml
 */
public final class EnquiryActivityItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView civActivity;
    public final TextView tvActivity;
    public final TextView tvActivityDate;
    public final TextView tvActivityTime;
    public final TextView tvFollowupStatusUpdate;
    public final View viewActivityColor;

    public EnquiryActivityItemBinding(LinearLayout root,
            ImageView civActivity, TextView tvActivity,
            TextView tvActivityDate, TextView tvActivityTime,
            TextView tvFollowupStatusUpdate,
            View viewActivityColor) {
        this.root = root;
        this.civActivity = civActivity;
        this.tvActivity = tvActivity;
        this.tvActivityDate = tvActivityDate;
        this.tvActivityTime = tvActivityTime;
        this.tvFollowupStatusUpdate = tvFollowupStatusUpdate;
        this.viewActivityColor = viewActivityColor;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing attachToParent false to the inflater lets the caller decide; when attachToParent is
     * true the row is added here, which needs a non-null parent.
     */
    public static EnquiryActivityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_enquiry_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup records its id before searching, so breaking out of the labeled block leaves id
     * pointing at the first missing view.
     */
    public static EnquiryActivityItemBinding bind(View view) {
        int id;
        missingId: {
            // A view found with this id but of another type fails the cast with ClassCastException
            // rather than the missing-view exception.
            id = R.id.civ_activity;
            ImageView civActivity = (ImageView) ViewBindings.findChildViewById(view, id);
            if (civActivity == null) {
                break missingId;
            }
            id = R.id.tv_activity;
            TextView tvActivity = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvActivity == null) {
                break missingId;
            }
            id = R.id.tv_activity_date;
            TextView tvActivityDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvActivityDate == null) {
                break missingId;
            }
            id = R.id.tv_activity_time;
            TextView tvActivityTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvActivityTime == null) {
                break missingId;
            }
            id = R.id.tv_followup_status_update;
            TextView tvFollowupStatusUpdate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFollowupStatusUpdate == null) {
                break missingId;
            }
            id = R.id.view_activity_color;
            // Kept as a plain View with no cast, so any view type with this id satisfies the
            // check.
            View viewActivityColor = ViewBindings.findChildViewById(view, id);
            if (viewActivityColor == null) {
                break missingId;
            }
            // The root is cast to LinearLayout rather than looked up; a root of another type
            // throws ClassCastException here.
            return new EnquiryActivityItemBinding((LinearLayout) view,
                    civActivity, tvActivity, tvActivityDate, tvActivityTime, tvFollowupStatusUpdate,
                    viewActivityColor);
        }
        // Only reached by break; getResourceName turns id into the layout's id name for the
        // message.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
