/*
 * Binds the views of the fragment_overview layout to typed final fields, so calling code can reach
 * each view without repeated lookups. inflate builds the view tree from the layout resource,
 * optionally attaches it to a parent, and then hands the new root to bind. bind can also be called
 * directly on a tree that was inflated elsewhere. bind looks up every view by resource id beneath
 * the root, casts it to its expected class, stops at the first id that is absent, and wraps the
 * four included sub-layouts in their own binding classes. Once built, the object holds only view
 * references and keeps no other state.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;
import co.valmera.app.ui.custom.CommonTextWithIconButton;

/** Root view is RelativeLayout (res/layout/fragment_overview.xml). */
public final class FragmentOverviewBinding implements ViewBinding {
    /**
     * Top of the bound tree, obtained in bind by casting the view bind was given rather than by a
     * lookup; getRoot hands back this same reference.
     */
    public final RelativeLayout rootView;

    /**
     * The fields keep the order of the constructor parameters and of the lookups in bind, not the
     * order of the layout file. A new view has to be added at the same position in all three
     * places. The constructor is positional and many parameters share a type, so a misplaced
     * argument still compiles but puts the wrong view in a field.
     */
    public final Button doneButton;
    /**
     * Typed as CommonTextWithIconButton rather than Button, so the views under
     * ctwib_add_batch_timings and ctwib_edit_batch_details must be of that class or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    public final CommonTextWithIconButton addBatchTimingsButton;
    public final CommonTextWithIconButton editBatchDetailsButton;
    /**
     * ImageView fields hold only references; nothing here sets a drawable, so what they show comes
     * from the layout or from the caller.
     */
    public final ImageView attendanceIcon;
    public final ImageView batchCodeIcon;
    public final ImageView bookIcon;
    public final ImageView classIcon;
    public final ImageView clockIcon;
    /**
     * Bound from id_tv_attendance, a different id from tv_attendance, which fills
     * attendanceLabelText. The same id_tv_ versus tv_ split separates batchCodeText, classText,
     * subjectText and timingsText from their LabelText counterparts, so check the id in bind
     * before assuming which view a field holds.
     */
    public final TextView attendanceText;
    public final TextView batchCodeText;
    public final TextView classText;
    public final TextView subjectText;
    public final TextView timingsText;
    public final ImageView chevronForwardIcon;
    /**
     * Three faculty image slots, each a required view with its own id. No list or array groups
     * them, so code filling them addresses each field by name, and the same holds for studentIcon1
     * to studentIcon3.
     */
    public final ImageView facultyIcon1;
    public final ImageView facultyIcon2;
    public final ImageView facultyIcon3;
    public final ImageView shareWhatsappIcon;
    public final ImageView studentIcon1;
    public final ImageView studentIcon2;
    public final ImageView studentIcon3;
    /**
     * Taken from layout_faculties, whereas facultiesBodyLayout comes from ll_faculties.
     * studentsLayout and studentsBodyLayout split the same way between layout_students and
     * ll_students. Both members of each pair are required.
     */
    public final LinearLayout facultiesLayout;
    /**
     * Holds a nested binding, not a view: bind finds the view under layout_recent_announcement and
     * passes it to AnnouncementsIncludeBinding.bind. The included views are reached through that
     * object's own fields.
     */
    public final AnnouncementsIncludeBinding recentAnnouncementLayout;
    public final LinearLayout studentsLayout;
    public final LinearLayout announcementsLayout;
    public final LinearLayout announcementsBodyLayout;
    public final LinearLayout attendanceLayout;
    public final LinearLayout batchCodeWhatsappLayout;
    public final LinearLayout batchNoTimingsLayout;
    public final LinearLayout batchTimingsLayout;
    public final LinearLayout batchTimingsViewAllLayout;
    public final LinearLayout batchesLayout;
    public final LinearLayout doneButtonLayout;
    /**
     * Nested binding built from the view with id ll_challenges through ChallengesBinding.bind. It
     * is unrelated to challengesText, which is a plain TextView found separately under
     * tv_challenges.
     */
    public final ChallengesBinding challengesLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout courseLayout;
    public final LinearLayout facultiesBodyLayout;
    public final LinearLayout facultyAddedLayout;
    public final LinearLayout joinRequestsLayout;
    /**
     * liveStreamLayout and zoomLiveLayout share the LiveStreamIncludeBinding type but wrap
     * different views, ll_live_stream and ll_zoom_live. Each object therefore points at its own
     * set of child views, even though both expose the same field names.
     */
    public final LiveStreamIncludeBinding liveStreamLayout;
    public final LinearLayout studentsBodyLayout;
    public final LinearLayout subjectsLayout;
    public final LiveStreamIncludeBinding zoomLiveLayout;
    public final RecyclerView batchesRecyclerView;
    public final NestedScrollView contentScrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Found under tv_add_faculty, and addStudentButton under tv_add_student, yet both are cast to
     * CommonTextWithIconButton. Those ids must therefore belong to views of that class, whatever
     * their prefix suggests.
     */
    public final CommonTextWithIconButton addFacultyButton;
    public final CommonTextWithIconButton addStudentButton;
    public final TextView announcementEmptyText;
    public final TextView archiveLabelText;
    public final TextView attendanceLabelText;
    public final TextView batchCodeLabelText;
    public final TextView batchNameText;
    public final TextView batchTimingsText;
    public final TextView batchTimingsAddedText;
    public final TextView challengesText;
    public final TextView classLabelText;
    public final TextView facultiesText;
    public final TextView facultyCountText;
    public final TextView facultyNoteText;
    public final TextView joinRequestsText;
    public final TextView markReviewAttendanceText;
    public final TextView noClassesAddedText;
    public final TextView recentAnnouncementsText;
    public final TextView studentsText;
    public final TextView subjectLabelText;
    public final TextView timingsLabelText;
    public final TextView totalStudentsText;
    public final TextView viewAllText;
    public final TextView viewAllBatchText;
    public final TextView viewAnnouncementsText;

    /**
     * Stores each argument in the matching field without checking it. The guarantee that no field
     * is null comes from bind, not from here, so an object built by calling this constructor
     * directly gets no such guarantee.
     */
    public FragmentOverviewBinding(
            RelativeLayout rootView,
            Button doneButton,
            CommonTextWithIconButton addBatchTimingsButton,
            CommonTextWithIconButton editBatchDetailsButton,
            ImageView attendanceIcon,
            ImageView batchCodeIcon,
            ImageView bookIcon,
            ImageView classIcon,
            ImageView clockIcon,
            TextView attendanceText,
            TextView batchCodeText,
            TextView classText,
            TextView subjectText,
            TextView timingsText,
            ImageView chevronForwardIcon,
            ImageView facultyIcon1,
            ImageView facultyIcon2,
            ImageView facultyIcon3,
            ImageView shareWhatsappIcon,
            ImageView studentIcon1,
            ImageView studentIcon2,
            ImageView studentIcon3,
            LinearLayout facultiesLayout,
            AnnouncementsIncludeBinding recentAnnouncementLayout,
            LinearLayout studentsLayout,
            LinearLayout announcementsLayout,
            LinearLayout announcementsBodyLayout,
            LinearLayout attendanceLayout,
            LinearLayout batchCodeWhatsappLayout,
            LinearLayout batchNoTimingsLayout,
            LinearLayout batchTimingsLayout,
            LinearLayout batchTimingsViewAllLayout,
            LinearLayout batchesLayout,
            LinearLayout doneButtonLayout,
            ChallengesBinding challengesLayout,
            LinearLayout contentLayout,
            LinearLayout courseLayout,
            LinearLayout facultiesBodyLayout,
            LinearLayout facultyAddedLayout,
            LinearLayout joinRequestsLayout,
            LiveStreamIncludeBinding liveStreamLayout,
            LinearLayout studentsBodyLayout,
            LinearLayout subjectsLayout,
            LiveStreamIncludeBinding zoomLiveLayout,
            RecyclerView batchesRecyclerView,
            NestedScrollView contentScrollView,
            SwipeRefreshLayout swipeRefreshLayout,
            CommonTextWithIconButton addFacultyButton,
            CommonTextWithIconButton addStudentButton,
            TextView announcementEmptyText,
            TextView archiveLabelText,
            TextView attendanceLabelText,
            TextView batchCodeLabelText,
            TextView batchNameText,
            TextView batchTimingsText,
            TextView batchTimingsAddedText,
            TextView challengesText,
            TextView classLabelText,
            TextView facultiesText,
            TextView facultyCountText,
            TextView facultyNoteText,
            TextView joinRequestsText,
            TextView markReviewAttendanceText,
            TextView noClassesAddedText,
            TextView recentAnnouncementsText,
            TextView studentsText,
            TextView subjectLabelText,
            TextView timingsLabelText,
            TextView totalStudentsText,
            TextView viewAllText,
            TextView viewAllBatchText,
            TextView viewAnnouncementsText) {
        // Plain reference assignments in parameter order. Nothing is copied or moved, so the
        // fields point at the same view objects that sit in the tree.
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.addBatchTimingsButton = addBatchTimingsButton;
        this.editBatchDetailsButton = editBatchDetailsButton;
        this.attendanceIcon = attendanceIcon;
        this.batchCodeIcon = batchCodeIcon;
        this.bookIcon = bookIcon;
        this.classIcon = classIcon;
        this.clockIcon = clockIcon;
        this.attendanceText = attendanceText;
        this.batchCodeText = batchCodeText;
        this.classText = classText;
        this.subjectText = subjectText;
        this.timingsText = timingsText;
        this.chevronForwardIcon = chevronForwardIcon;
        this.facultyIcon1 = facultyIcon1;
        this.facultyIcon2 = facultyIcon2;
        this.facultyIcon3 = facultyIcon3;
        this.shareWhatsappIcon = shareWhatsappIcon;
        this.studentIcon1 = studentIcon1;
        this.studentIcon2 = studentIcon2;
        this.studentIcon3 = studentIcon3;
        this.facultiesLayout = facultiesLayout;
        this.recentAnnouncementLayout = recentAnnouncementLayout;
        this.studentsLayout = studentsLayout;
        this.announcementsLayout = announcementsLayout;
        this.announcementsBodyLayout = announcementsBodyLayout;
        this.attendanceLayout = attendanceLayout;
        this.batchCodeWhatsappLayout = batchCodeWhatsappLayout;
        this.batchNoTimingsLayout = batchNoTimingsLayout;
        this.batchTimingsLayout = batchTimingsLayout;
        this.batchTimingsViewAllLayout = batchTimingsViewAllLayout;
        this.batchesLayout = batchesLayout;
        this.doneButtonLayout = doneButtonLayout;
        this.challengesLayout = challengesLayout;
        this.contentLayout = contentLayout;
        this.courseLayout = courseLayout;
        this.facultiesBodyLayout = facultiesBodyLayout;
        this.facultyAddedLayout = facultyAddedLayout;
        this.joinRequestsLayout = joinRequestsLayout;
        this.liveStreamLayout = liveStreamLayout;
        this.studentsBodyLayout = studentsBodyLayout;
        this.subjectsLayout = subjectsLayout;
        this.zoomLiveLayout = zoomLiveLayout;
        this.batchesRecyclerView = batchesRecyclerView;
        this.contentScrollView = contentScrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.addFacultyButton = addFacultyButton;
        this.addStudentButton = addStudentButton;
        this.announcementEmptyText = announcementEmptyText;
        this.archiveLabelText = archiveLabelText;
        this.attendanceLabelText = attendanceLabelText;
        this.batchCodeLabelText = batchCodeLabelText;
        this.batchNameText = batchNameText;
        this.batchTimingsText = batchTimingsText;
        this.batchTimingsAddedText = batchTimingsAddedText;
        this.challengesText = challengesText;
        this.classLabelText = classLabelText;
        this.facultiesText = facultiesText;
        this.facultyCountText = facultyCountText;
        this.facultyNoteText = facultyNoteText;
        this.joinRequestsText = joinRequestsText;
        this.markReviewAttendanceText = markReviewAttendanceText;
        this.noClassesAddedText = noClassesAddedText;
        this.recentAnnouncementsText = recentAnnouncementsText;
        this.studentsText = studentsText;
        this.subjectLabelText = subjectLabelText;
        this.timingsLabelText = timingsLabelText;
        this.totalStudentsText = totalStudentsText;
        this.viewAllText = viewAllText;
        this.viewAllBatchText = viewAllBatchText;
        this.viewAnnouncementsText = viewAnnouncementsText;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
     * RelativeLayout methods on the root without casting. It returns the stored reference, the
     * same object that was passed to bind.
     */
    @Override public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null because it receives addView. When false, parent may be null, or it may be non-null
     * so that inflation builds layout parameters from it without attaching.
     */
    public static FragmentOverviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of parent, and
        // bind needs that root to cast to RelativeLayout. Passing true here would return parent
        // and break that cast. If parent is given, it still supplies the layout parameters for the
        // new root.
        View v = inflater.inflate(R.layout.fragment_overview, parent, false);
        // Attaching by hand after inflation keeps v pointing at the new root. addView places it
        // after parent's existing children and keeps the layout parameters that inflation
        // assigned.
        if (attachToParent) parent.addView(v);
        // Binding runs after attachment, but the lookups search only beneath v, so views already
        // present in parent are never matched.
        return bind(v);
    }

    /**
     * Resolves each required view in a fixed order, then builds the binding. Each found view is
     * cast to its field's class, so an id held by a view of another class raises
     * ClassCastException. An absent id raises NullPointerException naming that id. Either way no
     * binding is returned, and the remaining lookups do not run.
     */
    public static FragmentOverviewBinding bind(View rootView) {
        // Reused for every lookup so that the error message can name whichever id was being
        // searched when a view turned out to be missing.
        int id;
        id = R.id.b_done;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when nothing matches. Casting null succeeds, so the null test
        // that follows is what catches an absent view.
        Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
        // Every required view gets this same check. getResourceName turns the numeric id into its
        // full resource name, so the message identifies the view in the layout rather than showing
        // a bare integer.
        if (doneButton == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Example: if the tree holds a b_done view but no ctwib_add_batch_timings, the first check
        // passes and the second finds null. The exception text is then the fixed prefix followed
        // by that id's name in package:type/entry form. Only the first missing id in this sequence
        // is reported, even when later ones are also missing.
        id = R.id.ctwib_add_batch_timings;
        CommonTextWithIconButton addBatchTimingsButton = (CommonTextWithIconButton) ViewBindings.findChildViewById(rootView, id);
        if (addBatchTimingsButton == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ctwib_edit_batch_details;
        CommonTextWithIconButton editBatchDetailsButton = (CommonTextWithIconButton) ViewBindings.findChildViewById(rootView, id);
        if (editBatchDetailsButton == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_iv_attendance;
        ImageView attendanceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (attendanceIcon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_iv_batch_code;
        ImageView batchCodeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (batchCodeIcon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_iv_book;
        ImageView bookIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bookIcon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_iv_class;
        ImageView classIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (classIcon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_iv_clock;
        ImageView clockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (clockIcon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_tv_attendance;
        TextView attendanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (attendanceText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_tv_batch_code;
        TextView batchCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (batchCodeText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_tv_class;
        TextView classText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (classText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_tv_subject;
        TextView subjectText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subjectText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.id_tv_timings;
        TextView timingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timingsText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_chevron_forward;
        ImageView chevronForwardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chevronForwardIcon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_faculty_1;
        ImageView facultyIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (facultyIcon1 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_faculty_2;
        ImageView facultyIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (facultyIcon2 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_faculty_3;
        ImageView facultyIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (facultyIcon3 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_share_whatsapp;
        ImageView shareWhatsappIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareWhatsappIcon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_student_1;
        ImageView studentIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (studentIcon1 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_student_2;
        ImageView studentIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (studentIcon2 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv_student_3;
        ImageView studentIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (studentIcon3 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.layout_faculties;
        LinearLayout facultiesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (facultiesLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Included layouts are fetched as a plain View with no cast. The class of the included
        // root is set by that layout and is handled by the nested binding, not checked here.
        id = R.id.layout_recent_announcement;
        View v_recentAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
        if (v_recentAnnouncementLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Runs the nested binding's own lookups on the included view. It is reached only after the
        // null check above, so this method never passes it null.
        AnnouncementsIncludeBinding recentAnnouncementLayout = AnnouncementsIncludeBinding.bind(v_recentAnnouncementLayout);
        id = R.id.layout_students;
        LinearLayout studentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (studentsLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_announcements;
        LinearLayout announcementsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (announcementsLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_announcements_body;
        LinearLayout announcementsBodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (announcementsBodyLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_attendance;
        LinearLayout attendanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (attendanceLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_batch_code_whatsapp;
        LinearLayout batchCodeWhatsappLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (batchCodeWhatsappLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_batch_no_timings;
        LinearLayout batchNoTimingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (batchNoTimingsLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_batch_timings;
        LinearLayout batchTimingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (batchTimingsLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_batch_timings_view_all;
        LinearLayout batchTimingsViewAllLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (batchTimingsViewAllLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_batches;
        LinearLayout batchesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (batchesLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_btn_done;
        LinearLayout doneButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (doneButtonLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_challenges;
        View v_challengesLayout = ViewBindings.findChildViewById(rootView, id);
        if (v_challengesLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Any exception from ChallengesBinding.bind propagates from this line, before ll_content
        // and the later ids are examined, because nothing here catches it.
        ChallengesBinding challengesLayout = ChallengesBinding.bind(v_challengesLayout);
        id = R.id.ll_content;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_course;
        LinearLayout courseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (courseLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_faculties;
        LinearLayout facultiesBodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (facultiesBodyLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_faculty_added;
        LinearLayout facultyAddedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (facultyAddedLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_join_requests;
        LinearLayout joinRequestsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (joinRequestsLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_live_stream;
        View v_liveStreamLayout = ViewBindings.findChildViewById(rootView, id);
        if (v_liveStreamLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Both live-stream includes go through the same nested bind, but from distinct ids, giving
        // two separate LiveStreamIncludeBinding objects.
        LiveStreamIncludeBinding liveStreamLayout = LiveStreamIncludeBinding.bind(v_liveStreamLayout);
        id = R.id.ll_students;
        LinearLayout studentsBodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (studentsBodyLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_subjects;
        LinearLayout subjectsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (subjectsLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ll_zoom_live;
        View v_zoomLiveLayout = ViewBindings.findChildViewById(rootView, id);
        if (v_zoomLiveLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        LiveStreamIncludeBinding zoomLiveLayout = LiveStreamIncludeBinding.bind(v_zoomLiveLayout);
        // Only the RecyclerView reference is captured. Nothing here sets an adapter or a layout
        // manager, so any such setup comes from the layout file or the caller.
        id = R.id.rv_batches;
        RecyclerView batchesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (batchesRecyclerView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // sv_content and ll_content are separate lookups, so the scroll view and contentLayout are
        // bound independently. Any nesting between them is defined by the layout file, not here.
        id = R.id.sv_content;
        NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (contentScrollView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The refresh container is matched under the root like any other view. No refresh listener
        // is attached here, so refresh handling is wired by the caller.
        id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_add_faculty;
        CommonTextWithIconButton addFacultyButton = (CommonTextWithIconButton) ViewBindings.findChildViewById(rootView, id);
        if (addFacultyButton == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_add_student;
        CommonTextWithIconButton addStudentButton = (CommonTextWithIconButton) ViewBindings.findChildViewById(rootView, id);
        if (addStudentButton == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_announcement_empty;
        TextView announcementEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (announcementEmptyText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_archive_label;
        TextView archiveLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (archiveLabelText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_attendance;
        TextView attendanceLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (attendanceLabelText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_batch_code;
        TextView batchCodeLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (batchCodeLabelText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_batch_name;
        TextView batchNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (batchNameText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_batch_timings;
        TextView batchTimingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (batchTimingsText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_batch_timings_added;
        TextView batchTimingsAddedText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (batchTimingsAddedText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_challenges;
        TextView challengesText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (challengesText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_class;
        TextView classLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (classLabelText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_faculties;
        TextView facultiesText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (facultiesText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_faculty_count;
        TextView facultyCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (facultyCountText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_faculty_note;
        TextView facultyNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (facultyNoteText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_join_requests;
        TextView joinRequestsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (joinRequestsText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_mark_review_attendance;
        TextView markReviewAttendanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (markReviewAttendanceText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_no_classes_added;
        TextView noClassesAddedText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (noClassesAddedText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_recent_announcements;
        TextView recentAnnouncementsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (recentAnnouncementsText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_students;
        TextView studentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (studentsText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_subject;
        TextView subjectLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subjectLabelText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_timings;
        TextView timingsLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timingsLabelText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_total_students;
        TextView totalStudentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (totalStudentsText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_view_all;
        TextView viewAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (viewAllText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tv_view_all_batch;
        TextView viewAllBatchText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (viewAllBatchText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Last required lookup. Reaching the constructor call below means every id above was
        // found, with a view of the expected class.
        id = R.id.tv_view_announcements;
        TextView viewAnnouncementsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (viewAnnouncementsText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The root cast happens only after all lookups succeed. A tree whose children all match
        // but whose root is not a RelativeLayout therefore fails here with ClassCastException, not
        // with the NullPointerException used for missing children.
        return new FragmentOverviewBinding((RelativeLayout) rootView,
            doneButton,
            addBatchTimingsButton,
            editBatchDetailsButton,
            attendanceIcon,
            batchCodeIcon,
            bookIcon,
            classIcon,
            clockIcon,
            attendanceText,
            batchCodeText,
            classText,
            subjectText,
            timingsText,
            chevronForwardIcon,
            facultyIcon1,
            facultyIcon2,
            facultyIcon3,
            shareWhatsappIcon,
            studentIcon1,
            studentIcon2,
            studentIcon3,
            facultiesLayout,
            recentAnnouncementLayout,
            studentsLayout,
            announcementsLayout,
            announcementsBodyLayout,
            attendanceLayout,
            batchCodeWhatsappLayout,
            batchNoTimingsLayout,
            batchTimingsLayout,
            batchTimingsViewAllLayout,
            batchesLayout,
            doneButtonLayout,
            challengesLayout,
            contentLayout,
            courseLayout,
            facultiesBodyLayout,
            facultyAddedLayout,
            joinRequestsLayout,
            liveStreamLayout,
            studentsBodyLayout,
            subjectsLayout,
            zoomLiveLayout,
            batchesRecyclerView,
            contentScrollView,
            swipeRefreshLayout,
            addFacultyButton,
            addStudentButton,
            announcementEmptyText,
            archiveLabelText,
            attendanceLabelText,
            batchCodeLabelText,
            batchNameText,
            batchTimingsText,
            batchTimingsAddedText,
            challengesText,
            classLabelText,
            facultiesText,
            facultyCountText,
            facultyNoteText,
            joinRequestsText,
            markReviewAttendanceText,
            noClassesAddedText,
            recentAnnouncementsText,
            studentsText,
            subjectLabelText,
            timingsLabelText,
            totalStudentsText,
            viewAllText,
            viewAllBatchText,
            viewAnnouncementsText);
    }
}
