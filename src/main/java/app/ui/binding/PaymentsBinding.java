/*
 * Holds typed references to the activity_payments layout: a LinearLayout root with a card, a
 * profile image, a name text, a toolbar, a tab layout and a ViewPager. It also holds a nested
 * HelpVideosBinding for the help-videos section. The inflate overloads inflate the layout and then
 * call bind. bind resolves the six direct children by id, wraps the help-videos view in its own
 * binding, and throws on the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.tabs.TabLayout;

public final class PaymentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView tutorsCardView;

  @NonNull
  public final ImageView profileImage;

  /**
   * Holds a binding object, not a view. Its root is the view found under id ll_help_videos.
   */
  @NonNull
  public final HelpVideosBinding helpVideos;

  @NonNull
  public final TabLayout paymentsTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ViewPager paymentsPager;

  public PaymentsBinding(@NonNull LinearLayout rootView, @NonNull CardView tutorsCardView,
      @NonNull ImageView profileImage, @NonNull HelpVideosBinding helpVideos,
      @NonNull TabLayout paymentsTabLayout, @NonNull Toolbar toolbar, @NonNull TextView nameText,
      @NonNull ViewPager paymentsPager) {
    this.rootView = rootView;
    this.tutorsCardView = tutorsCardView;
    this.profileImage = profileImage;
    this.helpVideos = helpVideos;
    this.paymentsTabLayout = paymentsTabLayout;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.paymentsPager = paymentsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches only on request. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    // Each failed lookup breaks out of this block with id set to its own id, so the exception
    // names the first missing child in this order.
    missingId: {
      id = R.id.cv_tutors;
      CardView tutorsCardView = ViewBindings.findChildViewById(rootView, id);
      if (tutorsCardView == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Looked up as a plain View because only its binding is kept. A null result still goes
      // through the same missing-id path as the other children.
      View helpVideos = ViewBindings.findChildViewById(rootView, id);
      if (helpVideos == null) {
        break missingId;
      }
      // Runs only after the view is known to be non-null. Any failure inside
      // HelpVideosBinding.bind comes from that class, not from this block.
      HelpVideosBinding binding_helpVideos = HelpVideosBinding.bind(helpVideos);

      id = R.id.tab_layout_payments;
      TabLayout paymentsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_pager_payments;
      ViewPager paymentsPager = ViewBindings.findChildViewById(rootView, id);
      if (paymentsPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The nested binding, not the raw help-videos view,
      // is passed to the constructor.
      return new PaymentsBinding((LinearLayout) rootView, tutorsCardView, profileImage,
          binding_helpVideos, paymentsTabLayout, toolbar, nameText, paymentsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
