/*
 * Wraps the chats-list layout, fragment_chats_list, in an object holding a typed reference to each
 * of its required views, plus a nested HelpVideosBinding for an included block. Callers either
 * inflate the layout through inflate, which builds the view tree and hands its root to bind, or
 * pass an existing tree straight to bind. bind looks up every required id under the root in a
 * fixed order and stops at the first one that is absent, throwing an exception that names it. The
 * constructor runs only when every lookup returned a view, so each view field of a binding from
 * bind comes from a non-null lookup.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances cannot change: every field is public and final and is set once in the constructor, so
 * a binding stays tied to the view tree it was built from, and binding a new tree means calling
 * bind or inflate again.
 */
public final class ChatsListBinding implements ViewBinding {
  /**
   * Top of the view tree, typed CoordinatorLayout because bind casts the given root to that type;
   * getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final ConstraintLayout viewAsLayout;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivNochatCommon;

  @NonNull
  public final ImageView ivNochatGuest;

  @NonNull
  public final ImageView ivTutor;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llChangeUser;

  @NonNull
  public final LinearLayout llDisappearingGroupsContainer;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * A nested binding rather than a View: it wraps the view found under ll_help_videos, so the
   * included block's own views are reached through this object's fields.
   */
  @NonNull
  public final HelpVideosBinding helpVideos;

  @NonNull
  public final LinearLayout llMessagesHeader;

  @NonNull
  public final LinearLayout llUnRepliedConversationContainer;

  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final RecyclerView rvDisappearingGroup;

  @NonNull
  public final RecyclerView rvUnRepliedConversations;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ScrollView svNoChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDisappearingGroupTitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudentGroups;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvUnreadConversationTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvViewAs;

  /**
   * Stores each argument as is, with no checks of its own; the NonNull annotations only describe
   * what callers must pass, and bind meets that by calling this only after every lookup returned a
   * view.
   */
  public ChatsListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSignup,
      @NonNull ConstraintLayout viewAsLayout, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivExpand, @NonNull ImageView ivNochatCommon,
      @NonNull ImageView ivNochatGuest, @NonNull ImageView ivTutor,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llChangeUser, @NonNull LinearLayout llDisappearingGroupsContainer,
      @NonNull LinearLayout llHeader, @NonNull HelpVideosBinding helpVideos,
      @NonNull LinearLayout llMessagesHeader,
      @NonNull LinearLayout llUnRepliedConversationContainer,
      @NonNull RecyclerView rvConversations, @NonNull RecyclerView rvDisappearingGroup,
      @NonNull RecyclerView rvUnRepliedConversations, @NonNull SearchView searchView,
      @NonNull ScrollView svNoChat, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDisappearingGroupTitle, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvMessages, @NonNull TextView tvSearch,
      @NonNull TextView tvStudentGroups, @NonNull TextView tvSubTitle,
      @NonNull TextView tvUnreadConversationTitle, @NonNull TextView tvUser,
      @NonNull TextView tvViewAs) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.viewAsLayout = viewAsLayout;
    this.fabChat = fabChat;
    this.ivExpand = ivExpand;
    this.ivNochatCommon = ivNochatCommon;
    this.ivNochatGuest = ivNochatGuest;
    this.ivTutor = ivTutor;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llChangeUser = llChangeUser;
    this.llDisappearingGroupsContainer = llDisappearingGroupsContainer;
    this.llHeader = llHeader;
    this.helpVideos = helpVideos;
    this.llMessagesHeader = llMessagesHeader;
    this.llUnRepliedConversationContainer = llUnRepliedConversationContainer;
    this.rvConversations = rvConversations;
    this.rvDisappearingGroup = rvDisappearingGroup;
    this.rvUnRepliedConversations = rvUnRepliedConversations;
    this.searchView = searchView;
    this.svNoChat = svNoChat;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDisappearingGroupTitle = tvDisappearingGroupTitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMessages = tvMessages;
    this.tvSearch = tvSearch;
    this.tvStudentGroups = tvStudentGroups;
    this.tvSubTitle = tvSubTitle;
    this.tvUnreadConversationTitle = tvUnreadConversationTitle;
    this.tvUser = tvUser;
    this.tvViewAs = tvViewAs;
  }

  /**
   * Returns the same CoordinatorLayout passed to the constructor; the narrowed return type lets
   * callers use it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree from fragment_chats_list and binds it. parent may be null only when
   * attachToParent is false, since the attach step calls parent.addView directly and a null parent
   * would throw a NullPointerException there.
   */
  @NonNull
  public static ChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the explicit addView below, which keeps the returned view the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // with the tree already added to parent.
    return bind(root);
  }

  /**
   * Walks the tree under rootView and collects each required view by id, in the order below. The
   * first failed lookup ends the walk; for example, if both iv_tutor and tv_user were absent, only
   * iv_tutor would be reported, because its lookup comes first. A view present under the right id
   * but of another class fails with a ClassCastException at its cast instead.
   */
  @NonNull
  public static ChatsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block and skips the constructor call at its end,
    // so control reaches the code after the block only when a lookup failed, with id still holding
    // that lookup's id.
    missingId: {
      id = R.id.bt_signup;
      // findChildViewById searches the root's descendants, so the root itself is never matched
      // here; the result is cast straight to the field's type.
      Button btnSignup = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cl_view_as;
      ConstraintLayout viewAsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAsLayout == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_nochat_common;
      ImageView ivNochatCommon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNochatCommon == null) {
        break missingId;
      }

      id = R.id.iv_nochat_guest;
      ImageView ivNochatGuest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNochatGuest == null) {
        break missingId;
      }

      id = R.id.iv_tutor;
      ImageView ivTutor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTutor == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_change_user;
      LinearLayout llChangeUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChangeUser == null) {
        break missingId;
      }

      id = R.id.llDisappearingGroupsContainer;
      LinearLayout llDisappearingGroupsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDisappearingGroupsContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Looked up as a plain View because it is not stored directly; only its presence is checked
      // here before it is wrapped.
      View helpVideos = ViewBindings.findChildViewById(rootView, id);
      if (helpVideos == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the remaining lookups run, and the
      // wrapper, not the View, is what the constructor receives.
      HelpVideosBinding binding_helpVideos = HelpVideosBinding.bind(helpVideos);

      id = R.id.llMessagesHeader;
      LinearLayout llMessagesHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMessagesHeader == null) {
        break missingId;
      }

      id = R.id.llUnRepliedConversationContainer;
      LinearLayout llUnRepliedConversationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnRepliedConversationContainer == null) {
        break missingId;
      }

      id = R.id.rv_Conversations;
      RecyclerView rvConversations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.rvDisappearingGroup;
      RecyclerView rvDisappearingGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDisappearingGroup == null) {
        break missingId;
      }

      id = R.id.rvUnRepliedConversations;
      RecyclerView rvUnRepliedConversations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUnRepliedConversations == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sv_no_chat;
      ScrollView svNoChat = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svNoChat == null) {
        break missingId;
      }

      // Here the swipe refresh layout is a descendant found by id, unlike
      // NotificationPanelBinding2, where it is the root itself.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDisappearingGroupTitle;
      TextView tvDisappearingGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisappearingGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStudentGroups;
      TextView tvStudentGroups = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentGroups == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadConversationTitle;
      TextView tvUnreadConversationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadConversationTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_view_as;
      TextView tvViewAs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAs == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to CoordinatorLayout is the
      // only check on the root's type, and it runs last, so a wrong root type surfaces as a
      // ClassCastException only after all children were found.
      return new ChatsListBinding((CoordinatorLayout) rootView, btnSignup, viewAsLayout, fabChat,
          ivExpand, ivNochatCommon, ivNochatGuest, ivTutor, layoutSearch, layoutSearchContainer,
          llChangeUser, llDisappearingGroupsContainer, llHeader, binding_helpVideos,
          llMessagesHeader, llUnRepliedConversationContainer, rvConversations,
          rvDisappearingGroup, rvUnRepliedConversations, searchView, svNoChat,
          swipeRefreshLayout, tvDisappearingGroupTitle, tvEmptyTitle, tvHeaderTitle, tvMessages,
          tvSearch, tvStudentGroups, tvSubTitle, tvUnreadConversationTitle, tvUser, tvViewAs);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // such as one ending in id/bt_signup, so the message points at the layout id rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind's NonNull return holds
    // and callers see the failure at bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
