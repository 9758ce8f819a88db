/*
 * Holds typed references to every view that R.layout.activity_attendance must contain, so callers
 * use fields instead of repeated id lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind resolves each required id in a fixed order and wraps the two included
 * sub-layouts in their own bindings. Construction succeeds only when every lookup returns a view;
 * otherwise bind throws, naming the first id that was absent. Every field is final and assigned
 * once in the constructor, so an instance never changes after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to RelativeLayout, so the layout's root must
   * be of that type.
   */
  public final RelativeLayout rootView;

  public final Button buttonAttendance;

  /**
   * This is a nested binding for an included search-bar layout, not a plain view. Its inner views
   * are reached through that binding's own fields.
   */
  public final SearchBarBinding commonSearch;

  public final FrameLayout frameLayout;

  public final ImageView idIvBook;

  public final ImageView idIvClass;

  public final ImageView idIvFaculty;

  public final ImageView idIvStudent;

  public final ImageView idIvStudentTotal;

  public final TextView idTvFaculty;

  public final TextView idTvStudents;

  public final TextView idTvStudentsTotal;

  public final TextView idTvSubject;

  public final TextView idTvTimimgs;

  public final ImageView ivDownIcon;

  public final ImageView ivRating;

  public final LinearLayout llBtnDoneAtendance;

  public final LinearLayout llData;

  /**
   * This is a nested binding built from the view found under ll_help_videos, not the view itself.
   */
  public final HelpVideosBinding llHelpVideos;

  public final LinearLayout llRating;

  public final LinearLayout llTopName;

  public final LinearLayout llTopic;

  public final Toolbar toolbar;

  public final TextView tvAddTopic;

  public final TextView tvBatchName;

  public final TextView tvFaculty;

  public final TextView tvRating;

  public final TextView tvRatingLabel;

  public final TextView tvStudents;

  public final TextView tvStudentsTotal;

  public final TextView tvSubject;

  public final TextView tvTopic;

  public final TextView tvTopicLabel;

  /**
   * The constructor stores the references exactly as given and checks none of them. Only the path
   * through bind guarantees that each one is non-null.
   */
  public ActivityAttendanceBinding(RelativeLayout rootView, Button buttonAttendance,
      SearchBarBinding commonSearch, FrameLayout frameLayout, ImageView idIvBook,
      ImageView idIvClass, ImageView idIvFaculty, ImageView idIvStudent,
      ImageView idIvStudentTotal, TextView idTvFaculty, TextView idTvStudents,
      TextView idTvStudentsTotal, TextView idTvSubject, TextView idTvTimimgs,
      ImageView ivDownIcon, ImageView ivRating, LinearLayout llBtnDoneAtendance,
      LinearLayout llData, HelpVideosBinding llHelpVideos, LinearLayout llRating,
      LinearLayout llTopName, LinearLayout llTopic, Toolbar toolbar, TextView tvAddTopic,
      TextView tvBatchName, TextView tvFaculty, TextView tvRating, TextView tvRatingLabel,
      TextView tvStudents, TextView tvStudentsTotal, TextView tvSubject, TextView tvTopic,
      TextView tvTopicLabel) {
    this.rootView = rootView;
    this.buttonAttendance = buttonAttendance;
    this.commonSearch = commonSearch;
    this.frameLayout = frameLayout;
    this.idIvBook = idIvBook;
    this.idIvClass = idIvClass;
    this.idIvFaculty = idIvFaculty;
    this.idIvStudent = idIvStudent;
    this.idIvStudentTotal = idIvStudentTotal;
    this.idTvFaculty = idTvFaculty;
    this.idTvStudents = idTvStudents;
    this.idTvStudentsTotal = idTvStudentsTotal;
    this.idTvSubject = idTvSubject;
    this.idTvTimimgs = idTvTimimgs;
    this.ivDownIcon = ivDownIcon;
    this.ivRating = ivRating;
    this.llBtnDoneAtendance = llBtnDoneAtendance;
    this.llData = llData;
    this.llHelpVideos = llHelpVideos;
    this.llRating = llRating;
    this.llTopName = llTopName;
    this.llTopic = llTopic;
    this.toolbar = toolbar;
    this.tvAddTopic = tvAddTopic;
    this.tvBatchName = tvBatchName;
    this.tvFaculty = tvFaculty;
    this.tvRating = tvRating;
    this.tvRatingLabel = tvRatingLabel;
    this.tvStudents = tvStudents;
    this.tvStudentsTotal = tvStudentsTotal;
    this.tvSubject = tvSubject;
    this.tvTopic = tvTopic;
    this.tvTopicLabel = tvTopicLabel;
  }

  /**
   * Returns the covariant RelativeLayout type, so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and nothing is
   * attached. The caller places getRoot() itself.
   */
  public static ActivityAttendanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAttendanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. Passing
    // parent still lets the inflater build LayoutParams suited to it. The returned view is
    // therefore the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  public static ActivityAttendanceBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Every successful path returns from inside this labelled block. Reaching the code after it
    // means some lookup broke out, leaving id set to the absent view's id.
    missingId: {
      id = R.id.button_attendance;
      // The cast assumes the layout declares this id on a Button. A different widget type raises
      // ClassCastException here, before the null check.
      Button buttonAttendance = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonAttendance == null) {
        break missingId;
      }

      id = R.id.commonSearch;
      // This is fetched as a plain View because it is the root of an included layout.
      // SearchBarBinding.bind then resolves that layout's own children beneath it.
      View commonSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      // The nested binding is created right away, ahead of all the lookups that follow.
      SearchBarBinding commonSearchBinding = SearchBarBinding.bind(commonSearch);

      // The checks run in this fixed order. If both frame_layout and toolbar were absent, the
      // message would name frame_layout, because it is checked first.
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.id_iv_book;
      ImageView idIvBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idIvBook == null) {
        break missingId;
      }

      id = R.id.id_iv_class;
      ImageView idIvClass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idIvClass == null) {
        break missingId;
      }

      id = R.id.id_iv_faculty;
      ImageView idIvFaculty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idIvFaculty == null) {
        break missingId;
      }

      id = R.id.id_iv_student;
      ImageView idIvStudent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idIvStudent == null) {
        break missingId;
      }

      id = R.id.id_iv_student_total;
      ImageView idIvStudentTotal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idIvStudentTotal == null) {
        break missingId;
      }

      id = R.id.id_tv_faculty;
      TextView idTvFaculty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvFaculty == null) {
        break missingId;
      }

      id = R.id.id_tv_students;
      TextView idTvStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvStudents == null) {
        break missingId;
      }

      id = R.id.id_tv_students_total;
      TextView idTvStudentsTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvStudentsTotal == null) {
        break missingId;
      }

      id = R.id.id_tv_subject;
      TextView idTvSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvSubject == null) {
        break missingId;
      }

      id = R.id.id_tv_timimgs;
      TextView idTvTimimgs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvTimimgs == null) {
        break missingId;
      }

      id = R.id.iv_down_icon;
      ImageView ivDownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.ll_btn_done_atendance;
      LinearLayout llBtnDoneAtendance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnDoneAtendance == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // The included help-videos layout is handled like commonSearch: found as a View, then
      // wrapped.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding llHelpVideosBinding = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_rating;
      LinearLayout llRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_top_name;
      LinearLayout llTopName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopName == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AppCompat Toolbar, so the layout must declare
      // androidx.appcompat.widget.Toolbar here for the cast to succeed.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_faculty;
      TextView tvFaculty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_students;
      TextView tvStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_students_total;
      TextView tvStudentsTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsTotal == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_label;
      TextView tvTopicLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicLabel == null) {
        break missingId;
      }

      // Every local is non-null at this point. A layout whose root is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view message.
      return new ActivityAttendanceBinding((RelativeLayout) rootView, buttonAttendance,
          commonSearchBinding, frameLayout, idIvBook, idIvClass, idIvFaculty, idIvStudent,
          idIvStudentTotal, idTvFaculty, idTvStudents, idTvStudentsTotal, idTvSubject,
          idTvTimimgs, ivDownIcon, ivRating, llBtnDoneAtendance, llData, llHelpVideosBinding,
          llRating, llTopName, llTopic, toolbar, tvAddTopic, tvBatchName, tvFaculty, tvRating,
          tvRatingLabel, tvStudents, tvStudentsTotal, tvSubject, tvTopic, tvTopicLabel);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, because the block is left at the first failed lookup and the
    // remaining ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
