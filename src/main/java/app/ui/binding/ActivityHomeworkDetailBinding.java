/*
 * Holds direct references to the views of the activity_homework_detail layout under a
 * RelativeLayout root. These include an app bar, search and filter controls, edit-status controls,
 * attachment and notes sections with read/view more and less toggles, and two lists. One field is
 * a nested HomeworkItemBinding for an included header rather than a raw view. Both inflate methods
 * end in bind, which resolves every child by id in a fixed order. It returns only when all of them
 * are found; on the first missing id it jumps out of a labeled block and throws
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHomeworkDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button editStatusButton;

  @NonNull
  public final View dotView;

  /**
   * A nested binding rather than a view, so the included header's own children are reached through
   * it.
   */
  @NonNull
  public final HomeworkItemBinding homeworkDetailsHead;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * A CardView, although it is looked up under the id ll_edit_status.
   */
  @NonNull
  public final CardView editStatusCard;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final RelativeLayout hideDetailsLayout;

  @NonNull
  public final RelativeLayout viewDetailsLayout;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final RecyclerView hwStatusList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView attachmentHeading;

  @NonNull
  public final TextView attachmentViewLess;

  @NonNull
  public final TextView attachmentViewMore;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView readLess;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView studentsHeading;

  /**
   * Filled from the id view; separatorBottom is filled from view2.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  /**
   * Only stores the references it is given and performs no lookup or null check; bind is the path
   * that checks every view first.
   */
  public ActivityHomeworkDetailBinding(@NonNull RelativeLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull Button editStatusButton, @NonNull View dotView,
      @NonNull HomeworkItemBinding homeworkDetailsHead, @NonNull ImageView filterIcon,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout attachmentsLayout,
      @NonNull LinearLayout detailsLayout, @NonNull CardView editStatusCard,
      @NonNull LinearLayout hintLayout, @NonNull LinearLayout noDataLayout,
      @NonNull LinearLayout notesLayout, @NonNull RelativeLayout hideDetailsLayout,
      @NonNull RelativeLayout viewDetailsLayout, @NonNull RecyclerView attachmentsList,
      @NonNull RecyclerView hwStatusList, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull TextView attachmentHeading,
      @NonNull TextView attachmentViewLess, @NonNull TextView attachmentViewMore,
      @NonNull TextView filterText, @NonNull TextView notesText, @NonNull TextView readLess,
      @NonNull TextView readMore, @NonNull TextView searchText,
      @NonNull TextView studentsHeading, @NonNull View separatorTop,
      @NonNull View separatorBottom) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.editStatusButton = editStatusButton;
    this.dotView = dotView;
    this.homeworkDetailsHead = homeworkDetailsHead;
    this.filterIcon = filterIcon;
    this.searchLayout = searchLayout;
    this.attachmentsLayout = attachmentsLayout;
    this.detailsLayout = detailsLayout;
    this.editStatusCard = editStatusCard;
    this.hintLayout = hintLayout;
    this.noDataLayout = noDataLayout;
    this.notesLayout = notesLayout;
    this.hideDetailsLayout = hideDetailsLayout;
    this.viewDetailsLayout = viewDetailsLayout;
    this.attachmentsList = attachmentsList;
    this.hwStatusList = hwStatusList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.attachmentHeading = attachmentHeading;
    this.attachmentViewLess = attachmentViewLess;
    this.attachmentViewMore = attachmentViewMore;
    this.filterText = filterText;
    this.notesText = notesText;
    this.readLess = readLess;
    this.readMore = readMore;
    this.searchText = searchText;
    this.studentsHeading = studentsHeading;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the view is added below
    // only when attachToParent is true, and that case needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Every failed lookup breaks out of this block to the error path after it; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast happens at this assignment: a view of another
      // class under an id throws ClassCastException here and in each later lookup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_edit_status;
      Button editStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (editStatusButton == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      // The included header is first found as a plain View so its absence can use the same
      // missing-id path as the other lookups.
      id = R.id.item_homework_details_head;
      View homeworkDetailsHead = ViewBindings.findChildViewById(rootView, id);
      if (homeworkDetailsHead == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so this nested binding is built even when a
      // later id turns out missing and the method throws.
      HomeworkItemBinding binding_homeworkDetailsHead = HomeworkItemBinding.bind(homeworkDetailsHead);

      id = R.id.iv_filter;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout attachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_status;
      CardView editStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (editStatusCard == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.rlHideDetails;
      RelativeLayout hideDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rlViewDetails;
      RelativeLayout viewDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rv_attachements;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.rv_hw_status;
      RecyclerView hwStatusList = ViewBindings.findChildViewById(rootView, id);
      if (hwStatusList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attachment_heading;
      TextView attachmentHeading = ViewBindings.findChildViewById(rootView, id);
      if (attachmentHeading == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_less;
      TextView attachmentViewLess = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewLess == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_more;
      TextView attachmentViewMore = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewMore == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.tv_read_less;
      TextView readLess = ViewBindings.findChildViewById(rootView, id);
      if (readLess == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_students_heading;
      TextView studentsHeading = ViewBindings.findChildViewById(rootView, id);
      if (studentsHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.view2;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root must be a RelativeLayout for the
      // cast. The nested binding is passed on, not the raw included view.
      return new ActivityHomeworkDetailBinding((RelativeLayout) rootView, appBarLayout,
          editStatusButton, dotView, binding_homeworkDetailsHead, filterIcon, searchLayout,
          attachmentsLayout, detailsLayout, editStatusCard, hintLayout, noDataLayout, notesLayout,
          hideDetailsLayout, viewDetailsLayout, attachmentsList, hwStatusList, searchView, toolbar,
          attachmentHeading, attachmentViewLess, attachmentViewMore, filterText, notesText,
          readLess, readMore, searchText, studentsHeading, separatorTop, separatorBottom);
    }
    // id still holds the lookup that failed. For example, if rv_hw_status is absent, the break at
    // that step leaves id at R.id.rv_hw_status. getResourceName then gives a name of the form
    // package:id/rv_hw_status. Only that first missing view is reported, even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
