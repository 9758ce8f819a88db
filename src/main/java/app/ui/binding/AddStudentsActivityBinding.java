/*
 * Holds typed references to the views of the add-students screen layout, so callers reach them
 * without repeated lookups. A binding comes either from inflate, which creates the layout and then
 * calls bind, or from bind on a view tree that already exists. bind looks up the required children
 * in a fixed order and throws if one is absent, so each child field of a binding built by bind is
 * non-null. All fields are final and are set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class AddStudentsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddFromContacts;

  @NonNull
  public final LinearLayout layoutAddFromSignups;

  @NonNull
  public final LinearLayout layoutAddManually;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaxStudentsAlertMsg;

  @NonNull
  public final TextView tvSeperator;

  @NonNull
  public final TextView tvShareBatchUrl;

  @NonNull
  public final TextView tvStudentsCount;

  @NonNull
  public final TextView tvTapCopyBatchUrl;

  @NonNull
  public final TextView tvText1;

  public AddStudentsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddFromContacts, @NonNull LinearLayout layoutAddFromSignups,
      @NonNull LinearLayout layoutAddManually, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvStudents, @NonNull Toolbar toolbar,
      @NonNull TextView tvMaxStudentsAlertMsg, @NonNull TextView tvSeperator,
      @NonNull TextView tvShareBatchUrl, @NonNull TextView tvStudentsCount,
      @NonNull TextView tvTapCopyBatchUrl, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.layoutAddFromContacts = layoutAddFromContacts;
    this.layoutAddFromSignups = layoutAddFromSignups;
    this.layoutAddManually = layoutAddManually;
    this.nestedScrollView = nestedScrollView;
    this.rvStudents = rvStudents;
    this.toolbar = toolbar;
    this.tvMaxStudentsAlertMsg = tvMaxStudentsAlertMsg;
    this.tvSeperator = tvSeperator;
    this.tvShareBatchUrl = tvShareBatchUrl;
    this.tvStudentsCount = tvStudentsCount;
    this.tvTapCopyBatchUrl = tvTapCopyBatchUrl;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStudentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // For use where there is no parent, such as content set straight on an activity; with a null
    // parent the inflater does not build layout parameters for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStudentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout parameters; attaching is done
    // below by hand, so the view passed to bind is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_add_students, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStudentsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The id is set before each lookup, so after a break it holds the failed view's id. Example:
    // if both rv_students and toolbar are absent, the break happens at rv_students, which is
    // checked first, and only that name is reported.
    missingId: {
      id = R.id.layout_add_from_contacts;
      LinearLayout layoutAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFromContacts == null) {
        break missingId;
      }

      id = R.id.layout_add_from_signups;
      LinearLayout layoutAddFromSignups = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFromSignups == null) {
        break missingId;
      }

      id = R.id.layout_add_manually;
      LinearLayout layoutAddManually = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddManually == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMaxStudentsAlertMsg;
      TextView tvMaxStudentsAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStudentsAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_seperator;
      TextView tvSeperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeperator == null) {
        break missingId;
      }

      id = R.id.tv_share_batch_url;
      TextView tvShareBatchUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBatchUrl == null) {
        break missingId;
      }

      id = R.id.tv_students_count;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      id = R.id.tv_tap_copy_batch_url;
      TextView tvTapCopyBatchUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTapCopyBatchUrl == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new AddStudentsActivityBinding((LinearLayout) rootView, layoutAddFromContacts,
          layoutAddFromSignups, layoutAddManually, nestedScrollView, rvStudents, toolbar,
          tvMaxStudentsAlertMsg, tvSeperator, tvShareBatchUrl, tvStudentsCount, tvTapCopyBatchUrl,
          tvText1);
    }
    // Turns the numeric id into its resource name, so the message shows a readable
    // package:id/entry form instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
