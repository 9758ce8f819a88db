/*
 * Maps the course overview bundle item layout onto typed fields for a thumbnail image and three
 * text views. inflate builds that layout and passes its root to bind. bind resolves the four
 * children in a fixed order, stops at the first missing one to throw an error naming it, and
 * otherwise returns a holder of final references.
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

/**
 * Binding class for the course overview bundle item that shows:
 * - Image/Thumbnail
 * - Title
 * - Type
 * - Share
 */
public final class CourseOverviewBundleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseBundleThumbnail;

  @NonNull
  public final TextView tvCourseBundleTitle;

  @NonNull
  public final TextView tvCourseBundleType;

  @NonNull
  public final TextView tvCourseShare;

  public CourseOverviewBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourseBundleThumbnail, @NonNull TextView tvCourseBundleTitle,
      @NonNull TextView tvCourseBundleType, @NonNull TextView tvCourseShare) {
    this.rootView = rootView;
    this.ivCourseBundleThumbnail = ivCourseBundleThumbnail;
    this.tvCourseBundleTitle = tvCourseBundleTitle;
    this.tvCourseBundleType = tvCourseBundleType;
    this.tvCourseShare = tvCourseShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here, so callers always pass a parent, or null, and the
   * attach flag; when attachToParent is true the parent must be non-null or addView is called on
   * null.
   */
  @NonNull
  public static CourseOverviewBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_course_overview_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOverviewBundleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Only the earliest absent id is reported: if both title and share are missing, the error
    // names tv_course_bundle_title and the share lookup never runs.
    missingId: {
      id = R.id.iv_course_bundle_thumbnail;
      ImageView ivCourseBundleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBundleThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_course_bundle_title;
      TextView tvCourseBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBundleTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_bundle_type;
      TextView tvCourseBundleType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBundleType == null) {
        break missingId;
      }

      id = R.id.tv_course_share;
      TextView tvCourseShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseShare == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes all four lookups
      // and then throws ClassCastException.
      return new CourseOverviewBundleBinding((ConstraintLayout) rootView, ivCourseBundleThumbnail,
          tvCourseBundleTitle, tvCourseBundleType, tvCourseShare);
    }
    // getResourceName turns the numeric id into its resource name so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
