/*
 * Wraps the views of the activity_end_session layout in one object whose final fields hold typed
 * references to the root ConstraintLayout and fourteen views beneath it. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or call bind on a
 * hierarchy already inflated from that layout. bind looks up each id in turn under the root. It
 * builds the object only when every lookup succeeds; otherwise it throws, naming the first absent
 * id. The fields are set once in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ActivityEndSessionBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; bind obtains it by casting the view it was given,
   * so it is that very view rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConfigurationMenu;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CardView cvBuyCourses;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final AppCompatTextView tvCourseDesc;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGoToOverview;

  @NonNull
  public final TextView tvLiveClassName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as given and checks nothing; bind is the path that first
   * confirms each child is present before calling this.
   */
  public ActivityEndSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConfigurationMenu,
      @NonNull ConstraintLayout constraintLayout3, @NonNull CardView cvBuyCourses,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivCardLogo, @NonNull ImageView ivLogo,
      @NonNull TextView tvBuyCourse, @NonNull AppCompatTextView tvCourseDesc,
      @NonNull AppCompatTextView tvCourseTitle, @NonNull TextView tvExit,
      @NonNull TextView tvGoToOverview, @NonNull TextView tvLiveClassName,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.constraintLayout3 = constraintLayout3;
    this.cvBuyCourses = cvBuyCourses;
    this.ivBackButton = ivBackButton;
    this.ivCardLogo = ivCardLogo;
    this.ivLogo = ivLogo;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvExit = tvExit;
    this.tvGoToOverview = tvGoToOverview;
    this.tvLiveClassName = tvLiveClassName;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params generated by a parent and is left detached, for
   * the caller to place.
   */
  @NonNull
  public static ActivityEndSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's root. The parent is still passed so that it
    // generates the root's layout params.
    View root = inflater.inflate(R.layout.activity_end_session, parent, false);
    // Attaching is done by hand after inflation and adds the root as the parent's last child, so
    // bind below still receives the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndSessionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found,
    // which the message below reports.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor
    // call and falling through to the throw. Lookups run in a fixed order, so if both tvExit and
    // tvTitle were absent the error would name tvExit.
    missingId: {
      id = R.id.bottomConfigurationMenu;
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cvBuyCourses;
      CardView cvBuyCourses = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyCourses == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvBuyCourse;
      TextView tvBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      AppCompatTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvGoToOverview;
      TextView tvGoToOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToOverview == null) {
        break missingId;
      }

      id = R.id.tvLiveClassName;
      TextView tvLiveClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveClassName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and it runs only after every child was found.
      return new ActivityEndSessionBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          constraintLayout3, cvBuyCourses, ivBackButton, ivCardLogo, ivLogo, tvBuyCourse,
          tvCourseDesc, tvCourseTitle, tvExit, tvGoToOverview, tvLiveClassName, tvMessage, tvTitle
          );
    }
    // getResourceName turns the integer into a readable name of the form package:id/tvExit, so the
    // failure points at the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
