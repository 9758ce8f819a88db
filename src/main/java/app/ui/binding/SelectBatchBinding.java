/*
 * Binds the batch-selection screen: a frame container, batch-name and recipient sections, a
 * recipient list, a toolbar and two labels. inflate builds
 * R.layout.activity_select_student_from_batches detached, adds it to the parent only on request,
 * and calls bind. bind finds each required child by id in a fixed order. The binding is built only
 * when every lookup succeeds, and a NullPointerException names the first missing id. Fields are
 * final and keep the references found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use inflate or bind to create instances; they guarantee each view exists before construction.
 */
public final class SelectBatchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llBatchName;

  @NonNull
  public final LinearLayout llRecipients;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvSelectBatch;

  /**
   * Performs no null checks itself; bind checks every view before calling it.
   */
  public SelectBatchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llBatchName, @NonNull LinearLayout llRecipients,
      @NonNull RecyclerView rvRecipients, @NonNull Toolbar toolbar, @NonNull TextView tvBatchName,
      @NonNull TextView tvSelectBatch) {
    this.rootLayout = rootView;
    this.frameLayout = frameLayout;
    this.llBatchName = llBatchName;
    this.llRecipients = llRecipients;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
    this.tvBatchName = tvBatchName;
    this.tvSelectBatch = tvSelectBatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root given to the constructor, typed so callers need no cast.
    return rootLayout;
  }

  @NonNull
  public static SelectBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, yielding a root not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_select_student_from_batches, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break exits this block with id holding the failed lookup, so the throw below reports
    // it. Example: if frame_layout is found and ll_batch_name is not, the exception names
    // ll_batch_name.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_batch_name;
      LinearLayout llBatchName = ViewBindings.findChildViewById(rootView, id);
      if (llBatchName == null) {
        break missingId;
      }

      id = R.id.ll_recipients;
      LinearLayout llRecipients = ViewBindings.findChildViewById(rootView, id);
      if (llRecipients == null) {
        break missingId;
      }

      // Searched among the root's descendants; a match is not required to be a direct child.
      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type raises a ClassCastException.
      return new SelectBatchBinding((RelativeLayout) rootView, frameLayout, llBatchName,
          llRecipients, rvRecipients, toolbar, tvBatchName, tvSelectBatch);
    }
    // Turns the failing numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
