/*
 * Ties the views of the item_date_list layout to typed fields, so callers reach the date, day and
 * month text views without their own lookups. inflate builds the view tree and hands it to bind.
 * bind finds each required child by id in a fixed order and either returns a binding holding all
 * of them or throws naming the first one absent. Every field is set once in the constructor and
 * never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

public final class ItemDateListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RelativeLayout dateRelativeLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  /**
   * Takes views that bind has already found and stores them without any check, so a direct caller
   * must pass the matching children of rootView.
   */
  public ItemDateListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateLayout,
      @NonNull RelativeLayout dateRelativeLayout, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateRelativeLayout = dateRelativeLayout;
    this.dateText = dateText;
    this.dayText = dayText;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which bind needs; the parent only supplies layout parameters here. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves the block carrying the id of the view
    // not found. For example, if tv_day is absent, the first three lookups succeed and the message
    // names tv_day. Views after the first missing one are never checked.
    missingId: {
      id = R.id.ll_date;
      LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout dateRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root view that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemDateListBinding((LinearLayout) rootView, dateLayout, dateRelativeLayout,
          dateText, dayText, monthText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
