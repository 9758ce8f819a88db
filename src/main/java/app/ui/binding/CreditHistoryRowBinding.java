/*
 * Holds direct references to the views of one credit history row so a caller can fill the row
 * without repeated lookups. inflate builds the row_credit_history view tree and hands its root to
 * bind. bind finds four child views by ID and wraps them, together with the root, in a new
 * instance, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CreditHistoryRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any View subclass in the layout satisfies the lookup in bind, but only
   * View methods are usable without a cast.
   */
  @NonNull
  public final View viewCircle;

  public CreditHistoryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvPoints, @NonNull TextView tvTime, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvPoints = tvPoints;
    this.tvTime = tvTime;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the row itself, which bind needs. Attaching is then done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditHistoryRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CreditHistoryRowBinding((LinearLayout) rootView, tvAction, tvPoints, tvTime,
          viewCircle);
    }
    // Reached only through a break, so id names the first view not found and later IDs are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
