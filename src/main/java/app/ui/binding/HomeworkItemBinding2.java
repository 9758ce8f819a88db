/*
 * Binds one batch homework list item from item_batch_homework. inflate creates the tree, and bind
 * finds six children. One of them, the footer, is wrapped by RootViewBinding.bind, so callers
 * reach it as a nested binding rather than a raw view. The first view not found stops the search
 * and is named in a NullPointerException.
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

/**
 * Fields are set once in the constructor. layoutFooter holds a binding, while the other fields
 * hold views.
 */
public final class HomeworkItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding made from the view with id layout_footer_root. The field name drops the id's
   * last part.
   */
  @NonNull
  public final RootViewBinding layoutFooter;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAssigneeName;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvHwStatus;

  @NonNull
  public final TextView tvSubmissions;

  @NonNull
  public final TextView tvTime;

  public HomeworkItemBinding2(@NonNull LinearLayout rootView, @NonNull RootViewBinding layoutFooter,
      @NonNull LinearLayout llTime, @NonNull TextView tvAssigneeName,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvHwStatus,
      @NonNull TextView tvSubmissions, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.llTime = llTime;
    this.tvAssigneeName = tvAssigneeName;
    this.tvHomeworkName = tvHomeworkName;
    this.tvHwStatus = tvHwStatus;
    this.tvSubmissions = tvSubmissions;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent gives layout params only. The root is attached by hand when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static HomeworkItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The footer is searched first, then the five others in the order written. Each break leaves
    // id on the view that was missing.
    missingId: {
      id = R.id.layout_footer_root;
      // Fetched as a plain View so it can be passed to RootViewBinding.bind, which runs right
      // away, before ll_time is searched.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      RootViewBinding binding_layoutFooter = RootViewBinding.bind(layoutFooter);

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_assignee_name;
      TextView tvAssigneeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeName == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView tvHwStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHwStatus == null) {
        break missingId;
      }

      id = R.id.tv_submissions;
      TextView tvSubmissions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException.
      return new HomeworkItemBinding2((LinearLayout) rootView, binding_layoutFooter, llTime,
          tvAssigneeName, tvHomeworkName, tvHwStatus, tvSubmissions, tvTime);
    }
    // Only reached by a break. getResourceName gives the readable name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
