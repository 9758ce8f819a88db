/*
 * Gives typed access to the activity_enquiries layout through thirteen fields: the RelativeLayout
 * root plus twelve children. Three of those children are stored as their own binding classes
 * instead of as raw views. inflate creates the view tree and hands it to bind. bind walks the ids
 * in a fixed order, stops at the first one that no child carries, and throws with that id's
 * resource name. Each field is final and set once in the constructor, so a holder is only ever
 * made with every view present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class EnquiriesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cvTutors;

  @NonNull
  public final FloatingActionButton fabEnquiry;

  @NonNull
  public final ImageView ivDp;

  /**
   * This field is not a view but the binding built from the view with id layout_search. The raw
   * view itself is not kept.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final SectionLayoutBinding layoutSection;

  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final RecyclerView rvEnquiries;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoEnquiries;

  public EnquiriesBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cvTutors, @NonNull FloatingActionButton fabEnquiry,
      @NonNull ImageView ivDp, @NonNull SearchBarBinding layoutSearch,
      @NonNull SectionLayoutBinding layoutSection, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull RecyclerView rvEnquiries, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvName, @NonNull TextView tvNoEnquiries) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvTutors = cvTutors;
    this.fabEnquiry = fabEnquiry;
    this.ivDp = ivDp;
    this.layoutSearch = layoutSearch;
    this.layoutSection = layoutSection;
    this.llHelpVideos = llHelpVideos;
    this.rvEnquiries = rvEnquiries;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvNoEnquiries = tvNoEnquiries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attachToRoot stays false. The optional addView below does the attaching, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enquiries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Ids are checked in the order below. If cv_tutors and toolbar were both absent, the break
    // happens at cv_tutors, so only that name reaches the message.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cv_tutors;
      CardView cvTutors = ViewBindings.findChildViewById(rootView, id);
      if (cvTutors == null) {
        break missingId;
      }

      id = R.id.fab_enquiry;
      FloatingActionButton fabEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (fabEnquiry == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // This view is looked up as a plain View because only its binding is stored. A missing view
      // breaks out before SearchBarBinding.bind is called.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      SectionLayoutBinding binding_layoutSection = SectionLayoutBinding.bind(layoutSection);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.rv_enquiries;
      RecyclerView rvEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (rvEnquiries == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_enquiries;
      TextView tvNoEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEnquiries == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a wrong root type surfaces
      // here as ClassCastException rather than earlier.
      return new EnquiriesBinding((RelativeLayout) rootView, appBar, cvTutors, fabEnquiry, ivDp,
          binding_layoutSearch, binding_layoutSection, binding_llHelpVideos, rvEnquiries,
          swipeRefreshLayout, toolbar, tvName, tvNoEnquiries);
    }
    // getResourceName turns the stored int id into a readable name of the form package:id/toolbar,
    // and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
