/*
 * Binds the views of the fragment_select_topic_test layout to typed fields: a button and its
 * container, a tab layout, a pager, and a nested binding for an included progress view. inflate
 * builds the tree and passes its root to bind, which stops at the first missing id and throws with
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSelectTopicTestBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final Button btnDone;

  /**
   * A nested binding over the view with id common_progressbar, not that view itself, so the
   * progress view's children are reached through its fields.
   */
  @NonNull public final ProgressBarBinding commonProgress;

  @NonNull public final LinearLayout llBtnDone;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final ViewPager viewPager;

  public FragmentSelectTopicTestBinding(@NonNull RelativeLayout root, @NonNull Button btnDone,
      @NonNull ProgressBarBinding commonProgress, @NonNull LinearLayout llBtnDone,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.root = root;
    this.btnDone = btnDone;
    this.commonProgress = commonProgress;
    this.llBtnDone = llBtnDone;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelectTopicTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind to search;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_select_topic_test, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTopicTestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked; ProgressBarBinding.bind
      // gives typed access once it is known to exist.
      id = R.id.common_progressbar;
      View commonProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonProgress == null) {
        break missingId;
      }
      ProgressBarBinding binding_commonProgress = ProgressBarBinding.bind(commonProgress);

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and the arguments must follow the
      // constructor's order.
      return new FragmentSelectTopicTestBinding((RelativeLayout) rootView, btnDone,
          binding_commonProgress, llBtnDone, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
