/*
 * Gives typed access to an inflated homework-date row: its banner, its filter and sort containers,
 * its filter icon and five text views. Both inflate overloads build the view from
 * R.layout.item_homework_date and call bind. The one-argument form uses no parent and never
 * attaches. bind resolves the nine children in declaration order inside a labeled block. The first
 * child it cannot find stops construction with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code item_homework_date} layout. */
public final class ItemHomeworkDateBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout banner;

  @NonNull public final ImageView ivFilter;

  @NonNull public final LinearLayout llFilter;

  @NonNull public final LinearLayout llSortType;

  @NonNull public final TextView tvCount;

  @NonNull public final TextView tvLabel;

  @NonNull public final TextView tvSectionTitle;

  @NonNull public final TextView tvStatus;

  @NonNull public final TextView tvTotal;

  public ItemHomeworkDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout banner,
      @NonNull ImageView ivFilter,
      @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSortType,
      @NonNull TextView tvCount,
      @NonNull TextView tvLabel,
      @NonNull TextView tvSectionTitle,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.llSortType = llSortType;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvSectionTitle = tvSectionTitle;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the row
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching forced off keeps the returned view as the row root, which bind
    // casts to LinearLayout. Attaching, when asked for, happens just after.
    View root = inflater.inflate(R.layout.item_homework_date, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first absent view
    // and later views are never looked up. For example, a layout without ll_sort_type stops after
    // three successful lookups and reports ll_sort_type.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemHomeworkDateBinding((LinearLayout) rootView,
          banner,
          ivFilter,
          llFilter,
          llSortType,
          tvCount,
          tvLabel,
          tvSectionTitle,
          tvStatus,
          tvTotal);
    }
    // Runs only after a break; getResourceName turns the id left in id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
