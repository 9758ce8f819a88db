/*
 * Holds typed references to the views of the activity_add_resource layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id, stops and throws at the first one that is absent,
 * and otherwise passes every view to the constructor. The instance never changes after
 * construction, and getRoot gives the outermost LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ActivityAddResourceBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object bind received; bind casts it, so the layout's top
   * element must be a LinearLayout or a ClassCastException results.
   */
  public final LinearLayout rootView;

  public final Button bDone;

  public final EditText etEnterLink;

  public final EditText etEnterTitle;

  public final ImageView ivVideoThumbnail;

  public final LinearLayout llBtnDone;

  public final LinearLayout llSelectCategory;

  public final LinearLayout llVideoMetadata;

  public final Toolbar toolbar;

  public final TextView tvCategories;

  public final TextView tvCategoryLabel;

  public final TextView tvVideoDuration;

  public final TextView tvVideoLive;

  /**
   * Stores the given views as they are and does no lookup or checking of its own; bind is the path
   * that verifies each view exists.
   */
  public ActivityAddResourceBinding(@NonNull LinearLayout rootView, @NonNull Button bDone,
      @NonNull EditText etEnterLink, @NonNull EditText etEnterTitle,
      @NonNull ImageView ivVideoThumbnail, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llSelectCategory, @NonNull LinearLayout llVideoMetadata,
      @NonNull Toolbar toolbar, @NonNull TextView tvCategories, @NonNull TextView tvCategoryLabel,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoLive) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etEnterLink = etEnterLink;
    this.etEnterTitle = etEnterTitle;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.llBtnDone = llBtnDone;
    this.llSelectCategory = llSelectCategory;
    this.llVideoMetadata = llVideoMetadata;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoLive = tvVideoLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the inflated root rather
    // than parent, which is what bind needs; parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_resource, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent makes this call throw NullPointerException, so a
      // parent is needed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddResourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if et_enter_link is absent, b_done passes, id becomes R.id.et_enter_link, the
    // lookup returns null, and the break leads to the exception naming et_enter_link; lookups
    // after it are never made.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_enter_link;
      EditText etEnterLink = ViewBindings.findChildViewById(rootView, id);
      if (etEnterLink == null) {
        break missingId;
      }

      id = R.id.et_enter_title;
      EditText etEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEnterTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.ll_video_metadata;
      LinearLayout llVideoMetadata = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMetadata == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_live;
      TextView tvVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLive == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new ActivityAddResourceBinding((LinearLayout) rootView, bDone, etEnterLink,
          etEnterTitle, ivVideoThumbnail, llBtnDone, llSelectCategory, llVideoMetadata, toolbar,
          tvCategories, tvCategoryLabel, tvVideoDuration, tvVideoLive);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
