/*
 * Holds direct references to the views of the activity_agora_live_classes layout, so callers can
 * reach each widget without doing their own ID lookups. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds each of 65 required child views by resource ID, in
 * a fixed order, and passes them all to the constructor. If the tree lacks any of those IDs, bind
 * throws instead of returning a partial binding, so every field of a built instance refers to a
 * view. The root must be a RelativeLayout, because bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Implements ViewBinding, whose getRoot exposes the top view. Every field is public and final and
 * is assigned once in the constructor, so a binding always points at the one tree it was built
 * from and has to be rebuilt for any newly inflated tree.
 */
public final class AgoraRenleRelBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Top view of the layout: the object bind received and getRoot returns. Every other field is a
   * view found beneath it.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  /**
   * Set by bind from R.id.card_trial_banner, the first ID it looks up, so a tree lacking it fails
   * before any other lookup runs.
   */
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cardTrialBanner;

  /**
   * Set by bind from R.id.cb_send_sms.
   */
  @androidx.annotation.NonNull
  public final android.widget.CheckBox cbSendSms;

  /**
   * Set by bind from R.id.cl_title.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout clTitle;

  /**
   * Set by bind from R.id.et_title.
   */
  @androidx.annotation.NonNull
  public final android.widget.EditText etTitle;

  /**
   * Set by bind from R.id.goLive; it is a separate view from llGoLive, which has its own ID and
   * type.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton goLive;

  /**
   * Set by bind from R.id.iv_add_more_course.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAddMoreCourse;

  /**
   * Set by bind from R.id.ivAllowJoinPopup.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAllowJoinPopup;

  /**
   * Set by bind from R.id.iv_delete_live.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivDeleteLive;

  /**
   * Set by bind from R.id.iv_drop_down.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivDropDown;

  /**
   * Set by bind from R.id.iv_global_folder_tooltip.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivGlobalFolderTooltip;

  /**
   * Set by bind from R.id.ivNewAllowJoin.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivNewAllowJoin;

  /**
   * Set by bind from R.id.iv_new_sticker.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivNewSticker;

  /**
   * Set by bind from R.id.iv_trial_icon.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivTrialIcon;

  /**
   * Set by bind from R.id.ll_add_more_course.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llAddMoreCourse;

  /**
   * Set by bind from R.id.ll_advance_inner_layout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llAdvanceInnerLayout;

  /**
   * Set by bind from R.id.ll_advance_settings.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llAdvanceSettings;

  /**
   * Set by bind from R.id.llAllowEveryoneJoin.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llAllowEveryoneJoin;

  /**
   * Set by bind from R.id.ll_assignee.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llAssignee;

  /**
   * Set by bind from R.id.llCourseGettingPromoted.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llCourseGettingPromoted;

  /**
   * Set by bind from R.id.ll_delete_course_live.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llDeleteCourseLive;

  /**
   * Set by bind from R.id.ll_drop_down.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llDropDown;

  /**
   * Set by bind from R.id.llEndTimeSelector.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llEndTimeSelector;

  /**
   * Set by bind from R.id.ll_global_folder.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llGlobalFolder;

  /**
   * Set by bind from R.id.llGoLive. It is typed as CardView, so if the view with that ID is of
   * another class, the lookup in bind fails with a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView llGoLive;

  /**
   * Set by bind from R.id.llLayout, a CoordinatorLayout found beneath the RelativeLayout root.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout llLayout;

  /**
   * Set by bind from R.id.ll_no_of_student.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llNoOfStudent;

  /**
   * Set by bind from R.id.llScheduleLater.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llScheduleLater;

  /**
   * Set by bind from R.id.ll_select_course.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llSelectCourse;

  /**
   * Set by bind from R.id.ll_send_notification.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llSendNotification;

  /**
   * Set by bind from R.id.llSwitchTabs.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llSwitchTabs;

  /**
   * Set by bind from R.id.llTimeSelector.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llTimeSelector;

  /**
   * Set by bind from R.id.llToggleScheduleLater.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llToggleScheduleLater;

  /**
   * Set by bind from R.id.ll_trial_banner.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llTrialBanner;

  /**
   * Set by bind from R.id.llViewRestriction.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llViewRestriction;

  /**
   * Set by bind from R.id.llViewRestrictionWeb.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llViewRestrictionWeb;

  /**
   * Set by bind from R.id.radio_btn_global_folder.
   */
  @androidx.annotation.NonNull
  public final android.widget.RadioButton radioBtnGlobalFolder;

  /**
   * Set by bind from R.id.radio_btn_live_class.
   */
  @androidx.annotation.NonNull
  public final android.widget.RadioButton radioBtnLiveClass;

  /**
   * Set by bind from R.id.radio_group_trigger; it is looked up on its own ID, separately from the
   * two radio buttons.
   */
  @androidx.annotation.NonNull
  public final android.widget.RadioGroup radioGroupTrigger;

  /**
   * Set by bind from R.id.select_courses_text.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView selectCoursesText;

  /**
   * Set by bind from R.id.switchAllowEveryoneJoin.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat switchAllowEveryoneJoin;

  /**
   * Set by bind from R.id.switchToggleSchedule.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat switchToggleSchedule;

  /**
   * Set by bind from R.id.switchToggleView.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat switchToggleView;

  /**
   * Set by bind from R.id.switchToggleView_web. The field name drops the underscore, so search for
   * the ID form when tracing this view in the layout.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat switchToggleViewWeb;

  /**
   * Set by bind from R.id.titleText.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  /**
   * Set by bind from R.id.toolbar.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Set by bind from R.id.tv_add_more_course.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvAddMoreCourse;

  /**
   * Set by bind from R.id.tv_advance_settings.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvAdvanceSettings;

  /**
   * Set by bind from R.id.tv_assignee_label.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvAssigneeLabel;

  /**
   * Set by bind from R.id.tv_assignee_text.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvAssigneeText;

  /**
   * Set by bind from R.id.tvClearTitle.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvClearTitle;

  /**
   * Set by bind from R.id.tvCoursePromoted.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvCoursePromoted;

  /**
   * Set by bind from R.id.tvCreditsWarning.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvCreditsWarning;

  /**
   * Set by bind from R.id.tv_delete_live_course.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvDeleteLiveCourse;

  /**
   * Set by bind from R.id.tvEndTime.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvEndTime;

  /**
   * Set by bind from R.id.tvEndTimeDisplay.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvEndTimeDisplay;

  /**
   * Set by bind from R.id.tv_no_of_student.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvNoOfStudent;

  /**
   * Set by bind from R.id.tv_select_folder.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvSelectFolder;

  /**
   * Set by bind from R.id.tv_selected_course.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvSelectedCourse;

  /**
   * Set by bind from R.id.tv_sms_notification_title.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvSmsNotificationTitle;

  /**
   * Set by bind from R.id.tvSuggestedTime.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvSuggestedTime;

  /**
   * Set by bind from R.id.tvTimeDisplay.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvTimeDisplay;

  /**
   * Set by bind from R.id.tv_trial_text.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvTrialText;

  /**
   * Set by bind from R.id.viewRestrictionsHint.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView viewRestrictionsHint;

  /**
   * Set by bind from R.id.viewRestrictionsText.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView viewRestrictionsText;

  /** The free slots about the time picked (SuggestionAdapter), under their heading. */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSuggestedSlots;

  /**
   * Only stores the given views and does no lookup or check of its own, so it relies on its
   * caller, as bind does, to pass views from the tree under rootView. Parameter order matches the
   * field order and the call in bind. Adding a view therefore means changing the field, the
   * parameter, the assignment, the lookup and that call together.
   */
  public AgoraRenleRelBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView cardTrialBanner,
      @androidx.annotation.NonNull android.widget.CheckBox cbSendSms,
      @androidx.annotation.NonNull android.widget.LinearLayout clTitle,
      @androidx.annotation.NonNull android.widget.EditText etTitle,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton goLive,
      @androidx.annotation.NonNull android.widget.ImageView ivAddMoreCourse,
      @androidx.annotation.NonNull android.widget.ImageView ivAllowJoinPopup,
      @androidx.annotation.NonNull android.widget.ImageView ivDeleteLive,
      @androidx.annotation.NonNull android.widget.ImageView ivDropDown,
      @androidx.annotation.NonNull android.widget.ImageView ivGlobalFolderTooltip,
      @androidx.annotation.NonNull android.widget.ImageView ivNewAllowJoin,
      @androidx.annotation.NonNull android.widget.ImageView ivNewSticker,
      @androidx.annotation.NonNull android.widget.ImageView ivTrialIcon,
      @androidx.annotation.NonNull android.widget.LinearLayout llAddMoreCourse,
      @androidx.annotation.NonNull android.widget.LinearLayout llAdvanceInnerLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout llAdvanceSettings,
      @androidx.annotation.NonNull android.widget.LinearLayout llAllowEveryoneJoin,
      @androidx.annotation.NonNull android.widget.LinearLayout llAssignee,
      @androidx.annotation.NonNull android.widget.LinearLayout llCourseGettingPromoted,
      @androidx.annotation.NonNull android.widget.LinearLayout llDeleteCourseLive,
      @androidx.annotation.NonNull android.widget.LinearLayout llDropDown,
      @androidx.annotation.NonNull android.widget.LinearLayout llEndTimeSelector,
      @androidx.annotation.NonNull android.widget.LinearLayout llGlobalFolder,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView llGoLive,
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout llLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout llNoOfStudent,
      @androidx.annotation.NonNull android.widget.LinearLayout llScheduleLater,
      @androidx.annotation.NonNull android.widget.LinearLayout llSelectCourse,
      @androidx.annotation.NonNull android.widget.LinearLayout llSendNotification,
      @androidx.annotation.NonNull android.widget.LinearLayout llSwitchTabs,
      @androidx.annotation.NonNull android.widget.LinearLayout llTimeSelector,
      @androidx.annotation.NonNull android.widget.LinearLayout llToggleScheduleLater,
      @androidx.annotation.NonNull android.widget.LinearLayout llTrialBanner,
      @androidx.annotation.NonNull android.widget.LinearLayout llViewRestriction,
      @androidx.annotation.NonNull android.widget.LinearLayout llViewRestrictionWeb,
      @androidx.annotation.NonNull android.widget.RadioButton radioBtnGlobalFolder,
      @androidx.annotation.NonNull android.widget.RadioButton radioBtnLiveClass,
      @androidx.annotation.NonNull android.widget.RadioGroup radioGroupTrigger,
      @androidx.annotation.NonNull android.widget.TextView selectCoursesText,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat switchAllowEveryoneJoin,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat switchToggleSchedule,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat switchToggleView,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat switchToggleViewWeb,
      @androidx.annotation.NonNull android.widget.TextView titleText,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull android.widget.TextView tvAddMoreCourse,
      @androidx.annotation.NonNull android.widget.TextView tvAdvanceSettings,
      @androidx.annotation.NonNull android.widget.TextView tvAssigneeLabel,
      @androidx.annotation.NonNull android.widget.TextView tvAssigneeText,
      @androidx.annotation.NonNull android.widget.TextView tvClearTitle,
      @androidx.annotation.NonNull android.widget.TextView tvCoursePromoted,
      @androidx.annotation.NonNull android.widget.TextView tvCreditsWarning,
      @androidx.annotation.NonNull android.widget.TextView tvDeleteLiveCourse,
      @androidx.annotation.NonNull android.widget.TextView tvEndTime,
      @androidx.annotation.NonNull android.widget.TextView tvEndTimeDisplay,
      @androidx.annotation.NonNull android.widget.TextView tvNoOfStudent,
      @androidx.annotation.NonNull android.widget.TextView tvSelectFolder,
      @androidx.annotation.NonNull android.widget.TextView tvSelectedCourse,
      @androidx.annotation.NonNull android.widget.TextView tvSmsNotificationTitle,
      @androidx.annotation.NonNull android.widget.TextView tvSuggestedTime,
      @androidx.annotation.NonNull android.widget.TextView tvTimeDisplay,
      @androidx.annotation.NonNull android.widget.TextView tvTrialText,
      @androidx.annotation.NonNull android.widget.TextView viewRestrictionsHint,
      @androidx.annotation.NonNull android.widget.TextView viewRestrictionsText,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSuggestedSlots) {
    // Each assignment copies one reference and touches no view, so building a binding has no
    // visible effect on the UI.
    this.rootView = rootView;
    this.cardTrialBanner = cardTrialBanner;
    this.cbSendSms = cbSendSms;
    this.clTitle = clTitle;
    this.etTitle = etTitle;
    this.goLive = goLive;
    this.ivAddMoreCourse = ivAddMoreCourse;
    this.ivAllowJoinPopup = ivAllowJoinPopup;
    this.ivDeleteLive = ivDeleteLive;
    this.ivDropDown = ivDropDown;
    this.ivGlobalFolderTooltip = ivGlobalFolderTooltip;
    this.ivNewAllowJoin = ivNewAllowJoin;
    this.ivNewSticker = ivNewSticker;
    this.ivTrialIcon = ivTrialIcon;
    this.llAddMoreCourse = llAddMoreCourse;
    this.llAdvanceInnerLayout = llAdvanceInnerLayout;
    this.llAdvanceSettings = llAdvanceSettings;
    this.llAllowEveryoneJoin = llAllowEveryoneJoin;
    this.llAssignee = llAssignee;
    this.llCourseGettingPromoted = llCourseGettingPromoted;
    this.llDeleteCourseLive = llDeleteCourseLive;
    this.llDropDown = llDropDown;
    this.llEndTimeSelector = llEndTimeSelector;
    this.llGlobalFolder = llGlobalFolder;
    this.llGoLive = llGoLive;
    this.llLayout = llLayout;
    this.llNoOfStudent = llNoOfStudent;
    this.llScheduleLater = llScheduleLater;
    this.llSelectCourse = llSelectCourse;
    this.llSendNotification = llSendNotification;
    this.llSwitchTabs = llSwitchTabs;
    this.llTimeSelector = llTimeSelector;
    this.llToggleScheduleLater = llToggleScheduleLater;
    this.llTrialBanner = llTrialBanner;
    this.llViewRestriction = llViewRestriction;
    this.llViewRestrictionWeb = llViewRestrictionWeb;
    this.radioBtnGlobalFolder = radioBtnGlobalFolder;
    this.radioBtnLiveClass = radioBtnLiveClass;
    this.radioGroupTrigger = radioGroupTrigger;
    this.selectCoursesText = selectCoursesText;
    this.switchAllowEveryoneJoin = switchAllowEveryoneJoin;
    this.switchToggleSchedule = switchToggleSchedule;
    this.switchToggleView = switchToggleView;
    this.switchToggleViewWeb = switchToggleViewWeb;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvAddMoreCourse = tvAddMoreCourse;
    this.tvAdvanceSettings = tvAdvanceSettings;
    this.tvAssigneeLabel = tvAssigneeLabel;
    this.tvAssigneeText = tvAssigneeText;
    this.tvClearTitle = tvClearTitle;
    this.tvCoursePromoted = tvCoursePromoted;
    this.tvCreditsWarning = tvCreditsWarning;
    this.tvDeleteLiveCourse = tvDeleteLiveCourse;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeDisplay = tvEndTimeDisplay;
    this.tvNoOfStudent = tvNoOfStudent;
    this.tvSelectFolder = tvSelectFolder;
    this.tvSelectedCourse = tvSelectedCourse;
    this.tvSmsNotificationTitle = tvSmsNotificationTitle;
    this.tvSuggestedTime = tvSuggestedTime;
    this.tvTimeDisplay = tvTimeDisplay;
    this.tvTrialText = tvTrialText;
    this.viewRestrictionsHint = viewRestrictionsHint;
    this.viewRestrictionsText = viewRestrictionsText;
    this.rvSuggestedSlots = rvSuggestedSlots;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and attaches it nowhere. With a null parent, LayoutInflater
   * gives the root no layout params from a container, so the caller must add getRoot() to a
   * container itself.
   */
  @androidx.annotation.NonNull
  public static AgoraRenleRelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the null parent away from addView in the overload
    // below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. parent is given to
   * LayoutInflater only so the root gets layout params that suit that container; attaching is left
   * to the explicit addView. Because of this, the returned binding's root is always the layout's
   * own root.
   */
  @androidx.annotation.NonNull
  public static AgoraRenleRelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // would return parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_agora_live_classes, parent, false);
    // parent must be non-null whenever attachToParent is true; the no-parent overload passes
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if an ID is missing, bind throws while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each of the 65 child views under rootView by resource ID, in the same order as the
   * fields, and builds the binding only if all are found. Each lookup result is assigned to a
   * typed local, so a view whose class doesn't match its field raises ClassCastException at that
   * lookup. rootView itself must be a RelativeLayout for the cast in the final constructor call. A
   * tree inflated elsewhere can be passed in as well.
   */
  @androidx.annotation.NonNull
  public static AgoraRenleRelBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    // Full success returns from inside this block, so the statements after it run only when some
    // break was taken.
    missingId: {
      // id is updated before every lookup, so at a break it names the lookup that just failed.
      // Example: if card_trial_banner exists but cb_send_sms does not, id equals R.id.cb_send_sms
      // at the break and the error names that ID.
      id = R.id.card_trial_banner;
      androidx.cardview.widget.CardView cardTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardTrialBanner == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      android.widget.CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.cl_title;
      android.widget.LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_title;
      android.widget.EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.goLive;
      androidx.appcompat.widget.AppCompatButton goLive = ViewBindings.findChildViewById(rootView, id);
      if (goLive == null) {
        break missingId;
      }

      id = R.id.iv_add_more_course;
      android.widget.ImageView ivAddMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.ivAllowJoinPopup;
      android.widget.ImageView ivAllowJoinPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowJoinPopup == null) {
        break missingId;
      }

      id = R.id.iv_delete_live;
      android.widget.ImageView ivDeleteLive = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLive == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      android.widget.ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_global_folder_tooltip;
      android.widget.ImageView ivGlobalFolderTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalFolderTooltip == null) {
        break missingId;
      }

      id = R.id.ivNewAllowJoin;
      android.widget.ImageView ivNewAllowJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivNewAllowJoin == null) {
        break missingId;
      }

      id = R.id.iv_new_sticker;
      android.widget.ImageView ivNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSticker == null) {
        break missingId;
      }

      id = R.id.iv_trial_icon;
      android.widget.ImageView ivTrialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrialIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_more_course;
      android.widget.LinearLayout llAddMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.ll_advance_inner_layout;
      android.widget.LinearLayout llAdvanceInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceInnerLayout == null) {
        break missingId;
      }

      id = R.id.ll_advance_settings;
      android.widget.LinearLayout llAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.llAllowEveryoneJoin;
      android.widget.LinearLayout llAllowEveryoneJoin = ViewBindings.findChildViewById(rootView, id);
      if (llAllowEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.ll_assignee;
      android.widget.LinearLayout llAssignee = ViewBindings.findChildViewById(rootView, id);
      if (llAssignee == null) {
        break missingId;
      }

      id = R.id.llCourseGettingPromoted;
      android.widget.LinearLayout llCourseGettingPromoted = ViewBindings.findChildViewById(rootView, id);
      if (llCourseGettingPromoted == null) {
        break missingId;
      }

      id = R.id.ll_delete_course_live;
      android.widget.LinearLayout llDeleteCourseLive = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCourseLive == null) {
        break missingId;
      }

      id = R.id.ll_drop_down;
      android.widget.LinearLayout llDropDown = ViewBindings.findChildViewById(rootView, id);
      if (llDropDown == null) {
        break missingId;
      }

      id = R.id.llEndTimeSelector;
      android.widget.LinearLayout llEndTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llEndTimeSelector == null) {
        break missingId;
      }

      id = R.id.ll_global_folder;
      android.widget.LinearLayout llGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalFolder == null) {
        break missingId;
      }

      // Looked up separately from goLive above; both IDs must be present.
      id = R.id.llGoLive;
      androidx.cardview.widget.CardView llGoLive = ViewBindings.findChildViewById(rootView, id);
      if (llGoLive == null) {
        break missingId;
      }

      id = R.id.llLayout;
      androidx.coordinatorlayout.widget.CoordinatorLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_of_student;
      android.widget.LinearLayout llNoOfStudent = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfStudent == null) {
        break missingId;
      }

      id = R.id.llScheduleLater;
      android.widget.LinearLayout llScheduleLater = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleLater == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      android.widget.LinearLayout llSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.ll_send_notification;
      android.widget.LinearLayout llSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSendNotification == null) {
        break missingId;
      }

      id = R.id.llSwitchTabs;
      android.widget.LinearLayout llSwitchTabs = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchTabs == null) {
        break missingId;
      }

      id = R.id.llTimeSelector;
      android.widget.LinearLayout llTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelector == null) {
        break missingId;
      }

      id = R.id.llToggleScheduleLater;
      android.widget.LinearLayout llToggleScheduleLater = ViewBindings.findChildViewById(rootView, id);
      if (llToggleScheduleLater == null) {
        break missingId;
      }

      id = R.id.ll_trial_banner;
      android.widget.LinearLayout llTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTrialBanner == null) {
        break missingId;
      }

      id = R.id.llViewRestriction;
      android.widget.LinearLayout llViewRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llViewRestriction == null) {
        break missingId;
      }

      id = R.id.llViewRestrictionWeb;
      android.widget.LinearLayout llViewRestrictionWeb = ViewBindings.findChildViewById(rootView, id);
      if (llViewRestrictionWeb == null) {
        break missingId;
      }

      id = R.id.radio_btn_global_folder;
      android.widget.RadioButton radioBtnGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGlobalFolder == null) {
        break missingId;
      }

      id = R.id.radio_btn_live_class;
      android.widget.RadioButton radioBtnLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLiveClass == null) {
        break missingId;
      }

      id = R.id.radio_group_trigger;
      android.widget.RadioGroup radioGroupTrigger = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTrigger == null) {
        break missingId;
      }

      id = R.id.select_courses_text;
      android.widget.TextView selectCoursesText = ViewBindings.findChildViewById(rootView, id);
      if (selectCoursesText == null) {
        break missingId;
      }

      id = R.id.switchAllowEveryoneJoin;
      androidx.appcompat.widget.SwitchCompat switchAllowEveryoneJoin = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.switchToggleSchedule;
      androidx.appcompat.widget.SwitchCompat switchToggleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSchedule == null) {
        break missingId;
      }

      id = R.id.switchToggleView;
      androidx.appcompat.widget.SwitchCompat switchToggleView = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleView == null) {
        break missingId;
      }

      // The only change to the ID form here is in the name of the local; the lookup itself uses
      // the resource ID exactly as written.
      id = R.id.switchToggleView_web;
      androidx.appcompat.widget.SwitchCompat switchToggleViewWeb = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleViewWeb == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_more_course;
      android.widget.TextView tvAddMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.tv_advance_settings;
      android.widget.TextView tvAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.tv_assignee_label;
      android.widget.TextView tvAssigneeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeLabel == null) {
        break missingId;
      }

      id = R.id.tv_assignee_text;
      android.widget.TextView tvAssigneeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeText == null) {
        break missingId;
      }

      id = R.id.tvClearTitle;
      android.widget.TextView tvClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTitle == null) {
        break missingId;
      }

      id = R.id.tvCoursePromoted;
      android.widget.TextView tvCoursePromoted = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePromoted == null) {
        break missingId;
      }

      id = R.id.tvCreditsWarning;
      android.widget.TextView tvCreditsWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsWarning == null) {
        break missingId;
      }

      id = R.id.tv_delete_live_course;
      android.widget.TextView tvDeleteLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLiveCourse == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      android.widget.TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeDisplay;
      android.widget.TextView tvEndTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_no_of_student;
      android.widget.TextView tvNoOfStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStudent == null) {
        break missingId;
      }

      id = R.id.tv_select_folder;
      android.widget.TextView tvSelectFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFolder == null) {
        break missingId;
      }

      id = R.id.tv_selected_course;
      android.widget.TextView tvSelectedCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCourse == null) {
        break missingId;
      }

      id = R.id.tv_sms_notification_title;
      android.widget.TextView tvSmsNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestedTime;
      android.widget.TextView tvSuggestedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedTime == null) {
        break missingId;
      }

      id = R.id.tvTimeDisplay;
      android.widget.TextView tvTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_trial_text;
      android.widget.TextView tvTrialText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialText == null) {
        break missingId;
      }

      id = R.id.viewRestrictionsHint;
      android.widget.TextView viewRestrictionsHint = ViewBindings.findChildViewById(rootView, id);
      if (viewRestrictionsHint == null) {
        break missingId;
      }

      id = R.id.viewRestrictionsText;
      android.widget.TextView viewRestrictionsText = ViewBindings.findChildViewById(rootView, id);
      if (viewRestrictionsText == null) {
        break missingId;
      }

      // Last lookup: a tree missing only rv_suggested_slots passes all 64 checks before it and
      // fails here.
      id = R.id.rv_suggested_slots;
      androidx.recyclerview.widget.RecyclerView rvSuggestedSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestedSlots == null) {
        break missingId;
      }

      // Reached only when all 65 locals are non-null. Arguments must stay in constructor parameter
      // order, because many neighbouring parameters share a type, and a swap would still compile
      // but wire the wrong view to a field.
      return new AgoraRenleRelBinding((android.widget.RelativeLayout) rootView, cardTrialBanner,
          cbSendSms, clTitle, etTitle, goLive, ivAddMoreCourse, ivAllowJoinPopup, ivDeleteLive,
          ivDropDown, ivGlobalFolderTooltip, ivNewAllowJoin, ivNewSticker, ivTrialIcon,
          llAddMoreCourse, llAdvanceInnerLayout, llAdvanceSettings, llAllowEveryoneJoin,
          llAssignee, llCourseGettingPromoted, llDeleteCourseLive, llDropDown, llEndTimeSelector,
          llGlobalFolder, llGoLive, llLayout, llNoOfStudent, llScheduleLater, llSelectCourse,
          llSendNotification, llSwitchTabs, llTimeSelector, llToggleScheduleLater, llTrialBanner,
          llViewRestriction, llViewRestrictionWeb, radioBtnGlobalFolder, radioBtnLiveClass,
          radioGroupTrigger, selectCoursesText, switchAllowEveryoneJoin, switchToggleSchedule,
          switchToggleView, switchToggleViewWeb, titleText, toolbar, tvAddMoreCourse,
          tvAdvanceSettings, tvAssigneeLabel, tvAssigneeText, tvClearTitle, tvCoursePromoted,
          tvCreditsWarning, tvDeleteLiveCourse, tvEndTime, tvEndTimeDisplay, tvNoOfStudent,
          tvSelectFolder, tvSelectedCourse, tvSmsNotificationTitle, tvSuggestedTime, tvTimeDisplay,
          tvTrialText, viewRestrictionsHint, viewRestrictionsText, rvSuggestedSlots);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the ID as it is named in the layout instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; any others further on go unreported
    // until that one is supplied.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
