/*
 * Declares an abstract data-binding holder for a card layout with ten final view references and
 * two bindable values, count and title. The constructor passes the binding component, root and
 * local field count up to ViewDataBinding and then stores the views. The setters for count and
 * title are abstract, so a concrete subclass decides how new values reach the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
  /**
   * Mutable and public. Assigning the field directly does not go through setCount, so anything a
   * subclass does in the setter is skipped.
   */
  public Integer count;

  public String title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvAdminLabel;

  @NonNull
  public final ImageView ivBlockedStatus;

  @NonNull
  public final ImageView ivHandRaiseAcceptReject;

  @NonNull
  public final ImageView ivHandRaiseReject;

  @NonNull
  public final ImageView ivMenuOptions;

  @NonNull
  public final ImageView ivParticipantPic;

  @NonNull
  public final ImageView ivStudentsActivitySymbol;

  @NonNull
  public final TextView tvParticipantInitials;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The parameter order differs from the field order: tvAdminLabel comes after
   * ivStudentsActivitySymbol here. Callers must follow this list, not the declarations above.
   */
  public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivBlockedStatus, ImageView ivHandRaiseAcceptReject, ImageView ivHandRaiseReject,
      ImageView ivMenuOptions, ImageView ivParticipantPic, ImageView ivStudentsActivitySymbol, TextView tvAdminLabel, TextView tvParticipantInitials,
      TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvAdminLabel = tvAdminLabel;
    this.ivBlockedStatus = ivBlockedStatus;
    this.ivHandRaiseAcceptReject = ivHandRaiseAcceptReject;
    this.ivHandRaiseReject = ivHandRaiseReject;
    this.ivMenuOptions = ivMenuOptions;
    this.ivParticipantPic = ivParticipantPic;
    this.ivStudentsActivitySymbol = ivStudentsActivitySymbol;
    this.tvParticipantInitials = tvParticipantInitials;
    this.thirdLabel = thirdLabel;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setTitle(@Nullable String title);
}
