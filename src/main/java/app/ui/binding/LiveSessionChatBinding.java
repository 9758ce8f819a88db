/*
 * Holds the five child views of a layout whose root is a ConstraintLayout, found by ID on an
 * already inflated tree. Only bind builds it: bind looks up each ID in turn, throws a
 * NullPointerException naming the first ID that is absent, and otherwise passes all five views to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class LiveSessionChatBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivLiveSessionPortraitClose;

  /**
   * A plain View found by R.id.view3. The field name differs from the ID, so the layout must keep
   * that exact ID.
   */
  @androidx.annotation.NonNull
  public final android.view.View divider;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLiveSessionChatHeader;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLiveSessionChatPolls;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLiveSessionCourse;

  /**
   * Takes divider last, although it is declared second among the fields, so callers must follow
   * this parameter order rather than the field order.
   */
  public LiveSessionChatBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivLiveSessionPortraitClose,
      @androidx.annotation.NonNull android.widget.TextView tvLiveSessionChatHeader,
      @androidx.annotation.NonNull android.widget.TextView tvLiveSessionChatPolls,
      @androidx.annotation.NonNull android.widget.TextView tvLiveSessionCourse,
      @androidx.annotation.NonNull android.view.View divider) {
    this.rootView = rootView;
    this.ivLiveSessionPortraitClose = ivLiveSessionPortraitClose;
    this.tvLiveSessionChatHeader = tvLiveSessionChatHeader;
    this.tvLiveSessionChatPolls = tvLiveSessionChatPolls;
    this.tvLiveSessionCourse = tvLiveSessionCourse;
    this.divider = divider;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The class only binds. Callers inflate the layout themselves and pass its root, which must be a
   * ConstraintLayout for the cast in the return.
   */
  @androidx.annotation.NonNull
  public static LiveSessionChatBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    missingId: {
      id = R.id.ivLiveSessionPortraitClose;
      android.widget.ImageView ivLiveSessionPortraitClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSessionPortraitClose == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionChatHeader;
      android.widget.TextView tvLiveSessionChatHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSessionChatHeader == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionChatPolls;
      android.widget.TextView tvLiveSessionChatPolls = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSessionChatPolls == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionCourse;
      android.widget.TextView tvLiveSessionCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSessionCourse == null) {
        break missingId;
      }

      // Looked up last, after the three TextViews, which matches the constructor's argument order.
      id = R.id.view3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LiveSessionChatBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          ivLiveSessionPortraitClose, tvLiveSessionChatHeader, tvLiveSessionChatPolls,
          tvLiveSessionCourse, divider);
    }
    // Turns id into its full resource name, so the message identifies the first absent view by its
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
