/*
 * Holds typed references to the ConstraintLayout root, one image and three text views of the
 * content-lock bottom sheet layout. inflate creates the tree detached and passes it to bind. bind
 * resolves each child in order and throws on the first one that is absent. Only the three-argument
 * inflate exists here, so callers always supply a parent, or null, and an attach flag.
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

public final class ContentLockBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContentLock;

  @NonNull
  public final TextView tvContentLockTime;

  @NonNull
  public final TextView tvGoBack;

  /**
   * Three parameters are TextViews. If bind swaps tvContentLock, tvContentLockTime or tvGoBack,
   * the code compiles but assigns the wrong views.
   */
  public ContentLockBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvContentLock,
      @NonNull TextView tvContentLockTime, @NonNull TextView tvGoBack) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContentLock = tvContentLock;
    this.tvContentLockTime = tvContentLockTime;
    this.tvGoBack = tvGoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLockBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent only supplies layout params. When attachToParent
    // is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.content_lock_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLockBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. Example: if
    // iv_image is found and tv_content_Lock is not, the exception names tv_content_Lock.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content_Lock;
      TextView tvContentLock = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLock == null) {
        break missingId;
      }

      id = R.id.tv_content_Lock_Time;
      TextView tvContentLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLockTime == null) {
        break missingId;
      }

      id = R.id.tv_Go_back;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentLockBottomsheetBinding((ConstraintLayout) rootView, ivImage,
          tvContentLock, tvContentLockTime, tvGoBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
