/*
 * Binds the fragment_notices_history layout, whose root is a SwipeRefreshLayout wrapping the
 * notice list, an empty-state block and an announcement button. inflate builds the layout and
 * calls bind, which resolves each required child by id and throws on the first missing one. Two
 * entries are included sub-layouts: their root views are found here and handed to
 * SearchBarBinding.bind and HelpVideosBinding.bind, so those fields hold nested bindings rather
 * than raw views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class NoticesHistoryBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final Button btnMakeAnnouncement;

  /**
   * Nested binding over the view with id layout_search; that view's own children are reached
   * through it.
   */
  public final SearchBarBinding layoutSearch;

  public final HelpVideosBinding llHelpVideos;

  public final LinearLayout llNoAnnouncements;

  public final RecyclerView recyclerviewNotices;

  public final RelativeLayout rlRecyclerParent;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up a child.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvEmptySubMsg;

  public final TextView tvEmptyTitle;

  public NoticesHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnMakeAnnouncement, @NonNull SearchBarBinding layoutSearch,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llNoAnnouncements,
      @NonNull RecyclerView recyclerviewNotices, @NonNull RelativeLayout rlRecyclerParent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnMakeAnnouncement = btnMakeAnnouncement;
    this.layoutSearch = layoutSearch;
    this.llHelpVideos = llHelpVideos;
    this.llNoAnnouncements = llNoAnnouncements;
    this.recyclerviewNotices = recyclerviewNotices;
    this.rlRecyclerParent = rlRecyclerParent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notices_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_make_announcement;
      Button btnMakeAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAnnouncement == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Looked up as a plain View because only the nested binding needs its type; the null check
      // runs before SearchBarBinding.bind, so an absent inclusion is reported under layout_search.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The nested bind runs at once, ahead of the remaining lookups below.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Same pattern as layout_search: first confirm the inclusion root exists, then bind its
      // contents.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_announcements;
      LinearLayout llNoAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (llNoAnnouncements == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotices;
      RecyclerView recyclerviewNotices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotices == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout rlRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerParent == null) {
        break missingId;
      }

      // No lookup, because the root doubles as swipeRefreshLayout; id keeps
      // R.id.rl_recycler_parent until the next assignment, which comes before any further break.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and swipeRefreshLayout; the cast requires the
      // layout's root to be a SwipeRefreshLayout.
      return new NoticesHistoryBinding((SwipeRefreshLayout) rootView, btnMakeAnnouncement,
          binding_layoutSearch, binding_llHelpVideos, llNoAnnouncements, recyclerviewNotices,
          rlRecyclerParent, swipeRefreshLayout, tvEmptySubMsg, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
