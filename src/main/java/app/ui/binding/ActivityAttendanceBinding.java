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

import a7.a_2;
import a7.b_2;
import co.valmera.app.R;

/**
 * Binds R.layout.activity_attendance. This binding has thirty-two required views, and bind throws
 * on the first one that is absent.
 */
public final class ActivityAttendanceBinding implements a_2 {
  public final RelativeLayout rootView;

  public final Button buttonAttendance;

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

  @Override
  public RelativeLayout b() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, as an activity's content view would be.
   */
  public static ActivityAttendanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches the root separately, so the returned root is always
   * the inflated layout, not parent.
   */
  public static ActivityAttendanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAttendanceBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.ViewIds.button_attendance;
      Button buttonAttendance = (Button) b_2.a(rootView, id);
      if (buttonAttendance == null) {
        break missingId;
      }

      id = R.ViewIds.commonSearch;
      // The commonSearch include is wrapped in SearchBarBinding, the same binder
      // PaymentsStudentsBinding uses for its search layout.
      View commonSearch = b_2.a(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      SearchBarBinding commonSearchBinding = SearchBarBinding.bind(commonSearch);

      id = R.ViewIds.frame_layout;
      FrameLayout frameLayout = (FrameLayout) b_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.id_iv_book;
      ImageView idIvBook = (ImageView) b_2.a(rootView, id);
      if (idIvBook == null) {
        break missingId;
      }

      id = R.ViewIds.id_iv_class;
      ImageView idIvClass = (ImageView) b_2.a(rootView, id);
      if (idIvClass == null) {
        break missingId;
      }

      id = R.ViewIds.id_iv_faculty;
      ImageView idIvFaculty = (ImageView) b_2.a(rootView, id);
      if (idIvFaculty == null) {
        break missingId;
      }

      id = R.ViewIds.id_iv_student;
      ImageView idIvStudent = (ImageView) b_2.a(rootView, id);
      if (idIvStudent == null) {
        break missingId;
      }

      id = R.ViewIds.id_iv_student_total;
      ImageView idIvStudentTotal = (ImageView) b_2.a(rootView, id);
      if (idIvStudentTotal == null) {
        break missingId;
      }

      id = R.ViewIds.id_tv_faculty;
      TextView idTvFaculty = (TextView) b_2.a(rootView, id);
      if (idTvFaculty == null) {
        break missingId;
      }

      id = R.ViewIds.id_tv_students;
      TextView idTvStudents = (TextView) b_2.a(rootView, id);
      if (idTvStudents == null) {
        break missingId;
      }

      id = R.ViewIds.id_tv_students_total;
      TextView idTvStudentsTotal = (TextView) b_2.a(rootView, id);
      if (idTvStudentsTotal == null) {
        break missingId;
      }

      id = R.ViewIds.id_tv_subject;
      TextView idTvSubject = (TextView) b_2.a(rootView, id);
      if (idTvSubject == null) {
        break missingId;
      }

      // The ids idTvTimimgs, llBtnDoneAtendance and ll_btn_done_atendance are spelled exactly as
      // in the layout. Renaming one side alone breaks the lookup.
      id = R.ViewIds.id_tv_timimgs;
      TextView idTvTimimgs = (TextView) b_2.a(rootView, id);
      if (idTvTimimgs == null) {
        break missingId;
      }

      id = R.ViewIds.iv_down_icon;
      ImageView ivDownIcon = (ImageView) b_2.a(rootView, id);
      if (ivDownIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rating;
      ImageView ivRating = (ImageView) b_2.a(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.ViewIds.ll_btn_done_atendance;
      LinearLayout llBtnDoneAtendance = (LinearLayout) b_2.a(rootView, id);
      if (llBtnDoneAtendance == null) {
        break missingId;
      }

      id = R.ViewIds.ll_data;
      LinearLayout llData = (LinearLayout) b_2.a(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.ViewIds.ll_help_videos;
      // This lookup is done as a plain View and wrapped by HelpVideosBinding.bind, which validates
      // the included children itself.
      View llHelpVideos = b_2.a(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding llHelpVideosBinding = HelpVideosBinding.bind(llHelpVideos);

      id = R.ViewIds.ll_rating;
      LinearLayout llRating = (LinearLayout) b_2.a(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.ViewIds.ll_top_name;
      LinearLayout llTopName = (LinearLayout) b_2.a(rootView, id);
      if (llTopName == null) {
        break missingId;
      }

      id = R.ViewIds.ll_topic;
      LinearLayout llTopic = (LinearLayout) b_2.a(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // This is androidx.appcompat Toolbar, so the XML element must be that class or a subclass of
      // it for the cast to succeed.
      Toolbar toolbar = (Toolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add_topic;
      TextView tvAddTopic = (TextView) b_2.a(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.ViewIds.tv_batch_name;
      TextView tvBatchName = (TextView) b_2.a(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_faculty;
      TextView tvFaculty = (TextView) b_2.a(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rating;
      TextView tvRating = (TextView) b_2.a(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rating_label;
      TextView tvRatingLabel = (TextView) b_2.a(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_students;
      TextView tvStudents = (TextView) b_2.a(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.ViewIds.tv_students_total;
      TextView tvStudentsTotal = (TextView) b_2.a(rootView, id);
      if (tvStudentsTotal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subject;
      TextView tvSubject = (TextView) b_2.a(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.ViewIds.tv_topic;
      TextView tvTopic = (TextView) b_2.a(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.ViewIds.tv_topic_label;
      TextView tvTopicLabel = (TextView) b_2.a(rootView, id);
      if (tvTopicLabel == null) {
        break missingId;
      }

      // The many TextView and ImageView arguments are matched by position only. Any reordering
      // must mirror the constructor exactly, or fields will silently point to the wrong views.
      return new ActivityAttendanceBinding((RelativeLayout) rootView, buttonAttendance,
          commonSearchBinding, frameLayout, idIvBook, idIvClass, idIvFaculty, idIvStudent,
          idIvStudentTotal, idTvFaculty, idTvStudents, idTvStudentsTotal, idTvSubject,
          idTvTimimgs, ivDownIcon, ivRating, llBtnDoneAtendance, llData, llHelpVideosBinding,
          llRating, llTopName, llTopic, toolbar, tvAddTopic, tvBatchName, tvFaculty, tvRating,
          tvRatingLabel, tvStudents, tvStudentsTotal, tvSubject, tvTopic, tvTopicLabel);
    }
    // Reached only through a break, and id names the first required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
