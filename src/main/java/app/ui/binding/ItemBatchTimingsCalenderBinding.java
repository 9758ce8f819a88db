/*
 * Gives typed access to the six child views of the batch-timings calendar item layout, whose root
 * is a ConstraintLayout. inflate builds that layout, optionally attaches it, and passes the root
 * to bind. bind looks up each child by ID and only then calls the constructor, so a binding never
 * exists with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemBatchTimingsCalenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView classSubject;

  @NonNull
  public final ImageView ivClassTime;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvOneTimeClass;

  @NonNull
  public final TextView tvTutor;

  /**
   * Stores references without checks. The arguments in bind's return follow this parameter order,
   * which matters because several parameters share the TextView and ImageView types.
   */
  public ItemBatchTimingsCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classSubject, @NonNull ImageView ivClassTime, @NonNull ImageView ivDot,
      @NonNull TextView tvClassTime, @NonNull TextView tvOneTimeClass, @NonNull TextView tvTutor) {
    this.rootView = rootView;
    this.classSubject = classSubject;
    this.ivClassTime = ivClassTime;
    this.ivDot = ivDot;
    this.tvClassTime = tvClassTime;
    this.tvOneTimeClass = tvOneTimeClass;
    this.tvTutor = tvTutor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemBatchTimingsCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the inflated item root as the value handed
    // to bind, while parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_batch_timings_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchTimingsCalenderBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // For example, if tv_one_time_class is absent, the lookups for class_subject, iv_class_time,
    // iv_dot and tv_class_time succeed. The fifth then breaks out with id equal to
    // R.id.tv_one_time_class, and the constructor is never reached.
    missingId: {
      id = R.id.class_subject;
      TextView classSubject = ViewBindings.findChildViewById(rootView, id);
      if (classSubject == null) {
        break missingId;
      }

      id = R.id.iv_class_time;
      ImageView ivClassTime = ViewBindings.findChildViewById(rootView, id);
      if (ivClassTime == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_one_time_class;
      TextView tvOneTimeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeClass == null) {
        break missingId;
      }

      id = R.id.tv_tutor;
      TextView tvTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvTutor == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups, so a root of another type fails
      // here with ClassCastException.
      return new ItemBatchTimingsCalenderBinding((ConstraintLayout) rootView, classSubject,
          ivClassTime, ivDot, tvClassTime, tvOneTimeClass, tvTutor);
    }
    // getResourceName yields the readable package:type/entry name of whichever ID failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
