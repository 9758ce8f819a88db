/*
 * Binds the activity_batch_settings layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required descendant by ID and calls the constructor only
 * when every lookup succeeds. Two entries, item_name_number_chevron and ll_help_videos, are
 * include roots that bind wraps in their own binding classes instead of storing the raw view. A
 * missing descendant, or a root that is not a RelativeLayout, ends in an exception rather than a
 * partly filled binding. Each instance refers to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Every field is final and set once in the constructor; when built through bind, none is null,
 * because bind returns only after all lookups succeed.
 */
public final class DrasaVexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView facultyPermission;

  /**
   * Holds the nested binding built from the included chevron row, not the include's View; its
   * children are reached through this object.
   */
  @NonNull
  public final ItemNameNumberChevronBinding itemNameNumberChevron;

  @NonNull
  public final LinearLayout llArchiveBatch;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final LinearLayout llEditTimings;

  /**
   * Despite the ll prefix, this is a HelpVideosBinding for an included layout, not a LinearLayout.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoFaculty;

  @NonNull
  public final LinearLayout llReorderTabs;

  @NonNull
  public final LinearLayout llResourceMgmnt;

  @NonNull
  public final LinearLayout llUnarchiveBatch;

  @NonNull
  public final TextView manageFacultyPermission;

  @NonNull
  public final RelativeLayout rlOwner;

  @NonNull
  public final RecyclerView rvBatchPermissions;

  @NonNull
  public final RecyclerView rvCoOwners;

  @NonNull
  public final Switch switchAnnouncements;

  @NonNull
  public final Switch switchAttendance;

  @NonNull
  public final Switch switchEditBatch;

  @NonNull
  public final Switch switchHomeworkMgmnt;

  @NonNull
  public final Switch switchResources;

  @NonNull
  public final Switch switchStudentMgmnt;

  @NonNull
  public final Switch switchTest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCoOwner;

  @NonNull
  public final TextView tvCoOwners;

  @NonNull
  public final TextView tvFacultyNote;

  /**
   * Stores the references exactly as given, with no lookups or null checks, so a caller other than
   * bind must supply the full set itself.
   */
  public DrasaVexBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView facultyPermission, @NonNull ItemNameNumberChevronBinding itemNameNumberChevron,
      @NonNull LinearLayout llArchiveBatch, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDuplicate, @NonNull LinearLayout llEditInfo,
      @NonNull LinearLayout llEditTimings, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llNoFaculty, @NonNull LinearLayout llReorderTabs,
      @NonNull LinearLayout llResourceMgmnt, @NonNull LinearLayout llUnarchiveBatch,
      @NonNull TextView manageFacultyPermission, @NonNull RelativeLayout rlOwner,
      @NonNull RecyclerView rvBatchPermissions, @NonNull RecyclerView rvCoOwners,
      @NonNull Switch switchAnnouncements, @NonNull Switch switchAttendance,
      @NonNull Switch switchEditBatch, @NonNull Switch switchHomeworkMgmnt,
      @NonNull Switch switchResources, @NonNull Switch switchStudentMgmnt, @NonNull Switch switchTest,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddCoOwner, @NonNull TextView tvCoOwners,
      @NonNull TextView tvFacultyNote) {
    this.rootView = rootView;
    this.facultyPermission = facultyPermission;
    this.itemNameNumberChevron = itemNameNumberChevron;
    this.llArchiveBatch = llArchiveBatch;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEditInfo = llEditInfo;
    this.llEditTimings = llEditTimings;
    this.llHelpVideos = llHelpVideos;
    this.llNoFaculty = llNoFaculty;
    this.llReorderTabs = llReorderTabs;
    this.llResourceMgmnt = llResourceMgmnt;
    this.llUnarchiveBatch = llUnarchiveBatch;
    this.manageFacultyPermission = manageFacultyPermission;
    this.rlOwner = rlOwner;
    this.rvBatchPermissions = rvBatchPermissions;
    this.rvCoOwners = rvCoOwners;
    this.switchAnnouncements = switchAnnouncements;
    this.switchAttendance = switchAttendance;
    this.switchEditBatch = switchEditBatch;
    this.switchHomeworkMgmnt = switchHomeworkMgmnt;
    this.switchResources = switchResources;
    this.switchStudentMgmnt = switchStudentMgmnt;
    this.switchTest = switchTest;
    this.toolbar = toolbar;
    this.tvAddCoOwner = tvAddCoOwner;
    this.tvCoOwners = tvCoOwners;
    this.tvFacultyNote = tvFacultyNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: nothing is attached, and the root's layout_ attributes produce no
   * LayoutParams because there is no container to create them.
   */
  @NonNull
  public static DrasaVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrasaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so the value bound is always the
    // layout root; LayoutInflater.inflate with attach set would return the parent instead. Passing
    // parent still lets the root's layout_ attributes yield matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_batch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 27 descendants in alphabetical order of their field names, not their order in the
   * layout, so the ID reported on failure is the alphabetically first one that is missing.
   */
  @NonNull
  public static DrasaVexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID whose lookup just failed. Example: if ll_delete is absent,
    // faculty_permission through ll_archive_batch resolve, id is set to ll_delete, its null check
    // breaks out, and the message names ll_delete.
    missingId: {
      id = R.id.faculty_permission;
      // findChildViewById searches rootView's descendants and yields null when no view carries the
      // ID; the result is cast to the declared type on assignment, so a view of an unrelated class
      // with this ID raises ClassCastException instead of the missing-view message.
      TextView facultyPermission = ViewBindings.findChildViewById(rootView, id);
      if (facultyPermission == null) {
        break missingId;
      }

      id = R.id.item_name_number_chevron;
      // Kept as a plain View because only the include's root is needed to build the nested binding
      // in the next step.
      View itemNameNumberChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemNameNumberChevron == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // later IDs are checked.
      ItemNameNumberChevronBinding binding_itemNameNumberChevron = ItemNameNumberChevronBinding.bind(itemNameNumberChevron);

      id = R.id.ll_archive_batch;
      LinearLayout llArchiveBatch = ViewBindings.findChildViewById(rootView, id);
      if (llArchiveBatch == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_duplicate;
      LinearLayout llDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (llDuplicate == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout llEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.ll_edit_timings;
      LinearLayout llEditTimings = ViewBindings.findChildViewById(rootView, id);
      if (llEditTimings == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Same include pattern as the chevron row: the raw view is null-checked here, wrapped in
      // HelpVideosBinding next, and only the wrapper is kept.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_faculty;
      LinearLayout llNoFaculty = ViewBindings.findChildViewById(rootView, id);
      if (llNoFaculty == null) {
        break missingId;
      }

      id = R.id.ll_reorder_tabs;
      LinearLayout llReorderTabs = ViewBindings.findChildViewById(rootView, id);
      if (llReorderTabs == null) {
        break missingId;
      }

      id = R.id.ll_resource_mgmnt;
      LinearLayout llResourceMgmnt = ViewBindings.findChildViewById(rootView, id);
      if (llResourceMgmnt == null) {
        break missingId;
      }

      id = R.id.ll_unarchive_batch;
      LinearLayout llUnarchiveBatch = ViewBindings.findChildViewById(rootView, id);
      if (llUnarchiveBatch == null) {
        break missingId;
      }

      id = R.id.manage_faculty_permission;
      TextView manageFacultyPermission = ViewBindings.findChildViewById(rootView, id);
      if (manageFacultyPermission == null) {
        break missingId;
      }

      id = R.id.rl_owner;
      RelativeLayout rlOwner = ViewBindings.findChildViewById(rootView, id);
      if (rlOwner == null) {
        break missingId;
      }

      id = R.id.rv_batch_permissions;
      RecyclerView rvBatchPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvBatchPermissions == null) {
        break missingId;
      }

      id = R.id.rv_co_owners;
      RecyclerView rvCoOwners = ViewBindings.findChildViewById(rootView, id);
      if (rvCoOwners == null) {
        break missingId;
      }

      id = R.id.switch_announcements;
      Switch switchAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (switchAnnouncements == null) {
        break missingId;
      }

      id = R.id.switch_attendance;
      Switch switchAttendance = ViewBindings.findChildViewById(rootView, id);
      if (switchAttendance == null) {
        break missingId;
      }

      id = R.id.switch_edit_batch;
      Switch switchEditBatch = ViewBindings.findChildViewById(rootView, id);
      if (switchEditBatch == null) {
        break missingId;
      }

      id = R.id.switch_homework_mgmnt;
      Switch switchHomeworkMgmnt = ViewBindings.findChildViewById(rootView, id);
      if (switchHomeworkMgmnt == null) {
        break missingId;
      }

      id = R.id.switch_resources;
      Switch switchResources = ViewBindings.findChildViewById(rootView, id);
      if (switchResources == null) {
        break missingId;
      }

      id = R.id.switch_student_mgmnt;
      Switch switchStudentMgmnt = ViewBindings.findChildViewById(rootView, id);
      if (switchStudentMgmnt == null) {
        break missingId;
      }

      id = R.id.switch_test;
      Switch switchTest = ViewBindings.findChildViewById(rootView, id);
      if (switchTest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_co_owner;
      TextView tvAddCoOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoOwner == null) {
        break missingId;
      }

      id = R.id.tv_co_owners;
      TextView tvCoOwners = ViewBindings.findChildViewById(rootView, id);
      if (tvCoOwners == null) {
        break missingId;
      }

      id = R.id.tv_faculty_note;
      TextView tvFacultyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyNote == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout, otherwise ClassCastException is thrown here.
      return new DrasaVexBinding((RelativeLayout) rootView, facultyPermission,
          binding_itemNameNumberChevron, llArchiveBatch, llDelete, llDuplicate, llEditInfo,
          llEditTimings, binding_llHelpVideos, llNoFaculty, llReorderTabs, llResourceMgmnt,
          llUnarchiveBatch, manageFacultyPermission, rlOwner, rvBatchPermissions, rvCoOwners,
          switchAnnouncements, switchAttendance, switchEditBatch, switchHomeworkMgmnt,
          switchResources, switchStudentMgmnt, switchTest, toolbar, tvAddCoOwner, tvCoOwners,
          tvFacultyNote);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view; it throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
