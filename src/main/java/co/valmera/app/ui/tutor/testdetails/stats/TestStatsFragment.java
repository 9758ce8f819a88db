/*
 * Shows a tutor the statistics for one batch test: a header describing the test, summary figures,
 * a grade chart and a paged, sortable list of student marks. newInstance packs the test, stats and
 * online flag into arguments, and onViewCreated reads them back. If those stats report no appeared
 * students, it falls back to the host's cached BatchStats, and failing that it shows the no-stats
 * message. The injected presenter is attached in onCreateView, detached in onDestroyView, and
 * fetches pages of students that return through updateStudents into the adapter. The host, which
 * must implement StatsHost, decides whether marks may be edited and opens the editor.
 */
package co.valmera.app.ui.tutor.testdetails.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.model.tests.stats.TestGrades;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.leaderboard.LeaderboardActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.tutor.testdetails.SectionsAdapter;
import co.valmera.app.ui.tutor.testdetails.StudentsAdapter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.ErrorLogger;
import co.valmera.app.utils.TimeUtils;
import co.valmera.app.utils.ViewUtils;
import app.common.CommonExtensionsKt;
import app.ui.binding.TestStatsBinding;
import charts.GradeChartHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, the student and section adapters' listener and the click handler
 * for the header buttons; several presenter callbacks are deliberately left empty here.
 */
public class TestStatsFragment extends BaseFragment implements co.valmera.app.ui.tutor.testdetails.editmarks.TestStatsView,
        StudentsAdapter.StudentClickListener, SectionsAdapter.SectionsListener, View.OnClickListener {
    public static final String TAG = "c";

    @Inject
    EditMarksPresenter presenter;

    public StudentsAdapter studentsAdapter;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    public StatsHost hostListener;
    public boolean isOnlineTest;
    public TestStatsBinding binding;
    public TestBaseModel testModel;
    public BatchStats batchStats;
    /**
     * Direction to request on the next tap of each column header, kept separately so tapping one
     * column never flips the other.
     */
    public boolean nameSortOrder = true, scoreSortOrder = true;
    /**
     * Current sort sent with every page request; it stays null until a header is tapped, so the
     * first load uses the presenter's default order with sortOrder true.
     */
    public String sortKey;
    public Boolean sortOrder = true;

    /**
     * The argument keys written here must match the ones onViewCreated reads, or the fragment gets
     * null models.
     */
    public static TestStatsFragment newInstance(BatchStats batchStats, TestBaseModel testBaseModel, boolean isOnlineTest) {
        TestStatsFragment fragment = new TestStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", testBaseModel);
        args.putParcelable("PARAM_TEST_STATS", batchStats);
        args.putBoolean("param_is_online_test", isOnlineTest);
        // Passes the args bundle to the fragment, which onViewCreated reads back through requireArguments().
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostListener = null;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not a StatsHost fails fast, because later code calls
        // hostListener without null checks.
        if (context instanceof StatsHost) {
            hostListener = (StatsHost) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TestStatsBinding.inflate(inflater, container, false);
        // Injection happens here rather than in onViewCreated because bindTestHeader already calls
        // presenter.formatTime.
        setupInjection(binding.getRoot());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view) {
        testModel = requireArguments().getParcelable("param_test");
        batchStats = requireArguments().getParcelable("PARAM_TEST_STATS");
        isOnlineTest = requireArguments().getBoolean("param_is_online_test");

        bindTestHeader();

        // Stats are shown only when at least one student appeared; null stats or zero appeared
        // fall through to the host's cached copy.
        if (batchStats != null && batchStats.getAppearedStudents() > 0) {
            bindStats();
            bindGrades();
            setupStudentsList();
            binding.llStats.setVisibility(View.VISIBLE);
            binding.rvStudentsMarks.setVisibility(View.VISIBLE);
            binding.tvNoStats.setVisibility(View.GONE);
            binding.bEditMarks.setVisibility(View.VISIBLE);
            // Online tests never offer editing, so the button made visible just above is hidden
            // again; offline tests keep it with the edit label.
            if (isOnlineTest) {
                binding.bEditMarks.setVisibility(View.GONE);
                binding.llHeader.setVisibility(View.VISIBLE);
            } else {
                binding.llHeader.setVisibility(View.VISIBLE);
                binding.bEditMarks.setText(R.string.edit_marks);
            }
        } else {
            // Second chance with the host's cached stats, using the same display rules; if these
            // also have no appeared students, only the no-stats text remains.
            batchStats = hostListener.getCachedBatchStats();
            if (batchStats != null && batchStats.getAppearedStudents() > 0) {
                bindStats();
                bindGrades();
                setupStudentsList();
                binding.llStats.setVisibility(View.VISIBLE);
                binding.rvStudentsMarks.setVisibility(View.VISIBLE);
                binding.tvNoStats.setVisibility(View.GONE);
                binding.bEditMarks.setVisibility(View.VISIBLE);
                if (isOnlineTest) {
                    binding.bEditMarks.setVisibility(View.GONE);
                    binding.llHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.llHeader.setVisibility(View.VISIBLE);
                    binding.bEditMarks.setText(R.string.edit_marks);
                }
            } else {
                binding.llStats.setVisibility(View.GONE);
                binding.rvStudentsMarks.setVisibility(View.GONE);
                binding.bEditMarks.setVisibility(View.GONE);
                binding.tvNoStats.setVisibility(View.VISIBLE);
            }
        }
        setClickListeners();
    }

    private void bindTestHeader() {
        binding.itemBatchTests.tvTestName.setText(testModel.getTestName());
        binding.itemBatchTests.tvAssigneeName.setText(getString(R.string.by_person, testModel.getTutorName()));
        binding.itemBatchTests.llAttemptTestContainer.setVisibility(View.GONE);
        // At most one of the three labels becomes visible, and none if the type matches none of
        // them.
        binding.itemBatchTests.llOnlineLabel.setVisibility(CommonExtensionsKt.toVisibleOrGone(testModel.getTestType() == AppConstants.TestType.Online.getValue()));
        binding.itemBatchTests.llOfflineLabel.setVisibility(CommonExtensionsKt.toVisibleOrGone(testModel.getTestType() == AppConstants.TestType.Offline.getValue()));
        binding.itemBatchTests.llPracticeLabel.setVisibility(CommonExtensionsKt.toVisibleOrGone(testModel.getTestType() == AppConstants.TestType.Practice.getValue()));

        // Online and practice CMS tests show "start - end" or just the start; other online and
        // practice tests show the end; every other type shows the start. When the needed times are
        // null, tvTestTime is left as the layout set it.
        if (testModel.getTestType() == AppConstants.TestType.Online.getValue() || testModel.getTestType() == AppConstants.TestType.Practice.getValue()) {
            if (testModel.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue() || testModel.getOnlineTestType() == AppConstants.OnlineTestType.TB_CMS.getValue()) {
                if (testModel.getStartTime() != null && testModel.getEndTime() != null)
                    binding.itemBatchTests.tvTestTime.setText(String.format(Locale.getDefault(), "%s - %s", presenter.formatTime(testModel.getStartTime()), presenter.formatTime(testModel.getEndTime())));
                else if (testModel.getStartTime() != null && testModel.getEndTime() == null)
                    binding.itemBatchTests.tvTestTime.setText(String.format(Locale.getDefault(), "%s", presenter.formatTime(testModel.getStartTime())));
            } else {
                if (testModel.getEndTime() != null)
                    binding.itemBatchTests.tvTestTime.setText(getString(R.string.label_ends_at_xs, presenter.formatTime(testModel.getEndTime())));
            }
        } else {
            if (testModel.getStartTime() != null)
                binding.itemBatchTests.tvTestTime.setText(getString(R.string.label_starts_at_xs, presenter.formatTime(testModel.getStartTime())));
        }

        binding.itemBatchTests.commonLayoutFooterGray.root.setVisibility(View.GONE);
    }


    private void setupStudentsList() {
        // The leaderboard button is only ever made visible here, never hidden: it needs a non
        // TB_CMS test, more than three appeared students (4 qualifies, 3 does not) and results
        // enabled.
        if (testModel.getOnlineTestType() != AppConstants.OnlineTestType.TB_CMS.getValue() && batchStats.getAppearedStudents() > 3 &&
                (testModel.getResultCheck() == AppConstants.YesNo.YES.getValue())) {
            binding.bShowLeaderBoard.setVisibility(View.VISIBLE);
        }
        // The adapter starts with the students already in batchStats; the last argument tells it
        // whether to show sections.
        studentsAdapter = new StudentsAdapter(getContext(),
                batchStats.getStudents(), batchStats.getMaxMarks(),
                this, false, batchStats.getIsSectionsEnabled() == AppConstants.YesNo.YES.getValue());
        studentsAdapter.setOnlineTest(testModel.getTestType() == AppConstants.TestType.Online.getValue());
        binding.rvStudentsMarks.setHasFixedSize(true);
        binding.rvStudentsMarks.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvStudentsMarks.setAdapter(studentsAdapter);

        // The first page is requested with true as the first argument; paging requests further
        // down pass false.
        presenter.fetchStudents(true, testModel.getBatchTestId(), sortKey, sortOrder, testModel.getOnlineTestType());

        // Paging: with 20 items, a last visible position of 19 gives 19 + 1 == 20, which requests
        // the next page unless a load is in progress or the presenter reports no more.
        binding.rvStudentsMarks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                try {
                    // Loads the next page once the last item is visible
                    if (layoutManager.findLastVisibleItemPosition() + 1 == recyclerView.getAdapter().getItemCount() && !presenter.isLoading() && presenter.hasMore()) {
                        presenter.fetchStudents(false, testModel.getBatchTestId(), sortKey, sortOrder, testModel.getOnlineTestType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setClickListeners() {
        binding.bEditMarks.setOnClickListener(this);
        binding.bShowLeaderBoard.setOnClickListener(this);
        binding.llStudents.setOnClickListener(this);
        binding.llScore.setOnClickListener(this);
    }

    @Override
    public void onStatsLoaded(StudentTestStatsv2 testStatsv2) {

    }

    @Override
    public void onTestLinkSelected(TestLinkModel.TestLink item, TestBaseModel testModel) {

    }

    /** The sections on the student's sheet are read-only: there are no marks to add up. */
    @Override
    public void updateTotalMarks() {
    }

    @Override
    public void onMarksUpdated() {

    }

    @Override
    public void onMarksUpdateFailed() {

    }


    /**
     * Reads batchStats directly, so callers must have checked it for null first.
     */
    public final void bindStats() {
        binding.tvAppearedStudents.setText(String.valueOf(batchStats.getAppearedStudents()));
        binding.tvTotalStudents.setText(getString(R.string.slash_with_integer, batchStats.getTotalStudents()));
        if (isOnlineTest) {
            binding.tvMins.setVisibility(View.VISIBLE);
            binding.tvAvgTimeTakenLabel.setText(R.string.avg_time_taken);
            // Online tests show the average time in whole minutes when it is at least one minute,
            // otherwise in seconds, with the unit label switched to match.
            if (TimeUtils.getMinutes(batchStats.getAvgTimeTaken()) > 0) {
                binding.tvAvgTimeTaken.setText(String.valueOf(TimeUtils.getMinutes(batchStats.getAvgTimeTaken())));
                binding.tvMins.setText(R.string.mins);
            } else {
                binding.tvAvgTimeTaken.setText(String.valueOf(TimeUtils.getSeconds(batchStats.getAvgTimeTaken())));
                binding.tvMins.setText(R.string.sec);
            }
        } else {
            binding.tvMins.setVisibility(View.GONE);
            // Offline tests reuse the average time slot to show maximum marks with two decimals,
            // e.g. 50 becomes "50.00".
            binding.tvAvgTimeTakenLabel.setText(R.string.max_marks);
            binding.tvAvgTimeTaken.setText(String.format(Locale.getDefault(), "%.2f", batchStats.getMaxMarks()));
        }
        binding.tvAvgMarks.setText(String.format(Locale.getDefault(), "%.2f", batchStats.getAvgMarks()));
        binding.tvTotalMarks.setText(String.format(Locale.getDefault(), " /%.2f", batchStats.getMaxMarks()));
        // The average grade row appears only for a non-empty grade string.
        if (CommonExtensionsKt.isNotNullAndNotEmpty(batchStats.getAvgGrade())) {
            binding.llAvgGrade.setVisibility(View.VISIBLE);
            binding.tvAvgGrade.setText(batchStats.getAvgGrade());
        } else
            binding.llAvgGrade.setVisibility(View.GONE);
    }

    /**
     * Labels are built in the order A to F and passed to the chart beside the values from
     * TestGrades, so the two lists line up by position.
     */
    public final ArrayList<String> getGradeLabels() {
        ArrayList<String> gradeLabels = new ArrayList<>();
        gradeLabels.add(getString(R.string.grade_a));
        gradeLabels.add(getString(R.string.grade_b));
        gradeLabels.add(getString(R.string.grade_c));
        gradeLabels.add(getString(R.string.grade_d));
        gradeLabels.add(getString(R.string.grade_e));
        gradeLabels.add(getString(R.string.grade_f));
        return gradeLabels;
    }

    public final void bindGrades() {
        // The chart card's visibility is set before the null check, so a non TB_CMS test with null
        // grades still shows the card, unbound.
        binding.cvPieChart.setVisibility(CommonExtensionsKt.toVisibleOrGone(testModel.getOnlineTestType() != AppConstants.OnlineTestType.TB_CMS.getValue()));
        if (batchStats.getGrades() == null) return;
        GradeChartHelper bindUtil = new GradeChartHelper();
        bindUtil.bind(binding.chartBatchTestStats, TestGrades.getGradeValues(batchStats.getGrades()), getGradeLabels());
    }

    @Override
    public void onLoadingChanged(boolean isLoadingEventShown) {

    }

    @Override
    public void updateStudents(BatchStats batchStats, boolean isSectionsEnabled) {
        // An empty page is ignored, so the list keeps what it already shows.
        if (!batchStats.getStudents().isEmpty())
            studentsAdapter.updateList(batchStats.getStudents(), isSectionsEnabled);
    }

    @Override
    public void showFetchError() {
        showError(R.string.error_fetching_stats_try_again);
    }

    @Override
    public void onStudentClick(StudentMarks studentMarks, boolean hasSolutionReport) {
        showStudentSheet(studentMarks, hasSolutionReport);
    }

    /**
     * Builds a fresh bottom sheet on every tap; nothing keeps a reference to it after show.
     */
    public final void showStudentSheet(StudentMarks studentMarks, boolean hasSolutionReport) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_test_stats, null);

        ImageView avatarImage = (ImageView) view.findViewById(R.id.iv_student_image);
        TextView studentName = (TextView) view.findViewById(R.id.tv_student_name);
        TextView score = (TextView) view.findViewById(R.id.tv_score);
        TextView grade = (TextView) view.findViewById(R.id.tv_grade);
        RecyclerView rvSections = (RecyclerView) view.findViewById(R.id.rv_sections);
        TextView doneButton = (TextView) view.findViewById(R.id.tv_done);

        ViewUtils.loadProfileImage(avatarImage, studentMarks.getImageUrl(), studentMarks.getName());

        studentName.setText(studentMarks.getName());
        // Null marks mean no result, so score and grade both show N/A rather than formatting a
        // null.
        if (studentMarks.getMarks() == null) {
            score.setText(co.valmera.app.R.string.n_a);
            grade.setText(co.valmera.app.R.string.n_a);
        } else {
            score.setText(getString(co.valmera.app.R.string.total_score_two_floating_points, studentMarks.getMarks()));
            grade.setText(getString(co.valmera.app.R.string.grade_string, studentMarks.getGrade()));
        }

        // Sections are listed only when the student has a section list.
        if (studentMarks.getSectionsList() != null) {
            SectionsAdapter sectionsAdapter = new SectionsAdapter(requireContext(), studentMarks.getSectionsList(), false, true, this);
            rvSections.setAdapter(sectionsAdapter);
        }

        // With a solution report the button opens it and leaves the sheet open; otherwise it just
        // dismisses the sheet.
        if (hasSolutionReport) {
            doneButton.setText(R.string.view_report);
            doneButton.setOnClickListener(v -> openSolutionUrl(studentMarks, v));
        } else {
            doneButton.setText(R.string.done);
            doneButton.setOnClickListener(v -> dismissDialog(bottomSheetDialog, v));
        }

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the four views wired in setClickListeners.
        int id = v.getId();
        if (id == R.id.b_edit_marks) {
            onEditMarksClick();
        } else if (id == R.id.b_show_leaderBoard) {
            openLeaderBoard();
        } else if (id == R.id.ll_students) {
            toggleNameSort();
        } else if (id == R.id.ll_score) {
            toggleScoreSort();
        }
    }

    /**
     * Host contract the activity must fulfil; onAttach enforces it.
     */
    public interface StatsHost {
        void openEditMarks();

        boolean hasFacultyAccess();

        BatchStats getCachedBatchStats();

        boolean canEditMarks();
    }

    private void setupInjection(View view) {
        // Injection must come before attachView, because presenter is null until the injector
        // runs.
        getActivityInjector().injectTestStatsFragment(this);
        presenter.attachView(this);
        setRootView((ViewGroup) view);
    }

    /**
     * Static with a view parameter so it fits the done button's click lambda.
     */
    public static void dismissDialog(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public final void openSolutionUrl(final StudentMarks studentMarks, View v) {
        // Opens the web view screen with the student's solution URL as its only extra.
        requireContext().startActivity(new Intent(requireContext(), CMSWebviewActivity.class)
                .putExtra("PARAM_CMS_URL", studentMarks.getSolutionUrl()));
    }

    /**
     * When canEditMarks is false the click does nothing; when editing is allowed but faculty
     * access is missing, a toast explains why.
     */
    public void onEditMarksClick() {
        if (hostListener.canEditMarks()) {
            if (hostListener.hasFacultyAccess()) {
                hostListener.openEditMarks();
            } else {
                showToast(R.string.faculty_access_error);
            }
        }
    }

    /**
     * Fetches with the current direction, records it as the active sort for later pages, then
     * flips it: the first tap sends true, the second false, the third true again.
     */
    public void toggleScoreSort() {
        if (presenter != null) {
            presenter.fetchStudents(true, testModel.getBatchTestId(), "scoredMarks",
                    scoreSortOrder, testModel.getOnlineTestType());
            sortKey = "scoredMarks";
            sortOrder = scoreSortOrder;
            scoreSortOrder = !scoreSortOrder;
        }
    }

    /**
     * Same cycle as the score sort, but keyed on name with its own direction flag.
     */
    public void toggleNameSort() {
        if (presenter != null) {
            presenter.fetchStudents(true, testModel.getBatchTestId(), "name", nameSortOrder,
                    testModel.getOnlineTestType());
            sortKey = "name";
            sortOrder = nameSortOrder;
            nameSortOrder = !nameSortOrder;
        }
    }

    /**
     * Online tests log a click event and request both leaderboard kinds; other tests request the
     * batch-only board and log only for practice tests. Both paths need batchStats and its test
     * details to be non-null.
     */
    public void openLeaderBoard() {
        if (isOnlineTest) {
            trackEvent("batch_online_test_leaderboard_click", testModel);
            startActivity(new Intent(getContext(), LeaderboardActivity.class)
                    .putExtra("PARAM_BATCH_TEST_ID", testModel.getBatchTestId())
                    .putExtra("PARAM_TEST_ID", batchStats.getTestDetails().getTestId())
                    .putExtra("PARAM_TYPE", "TYPE_BOTH"));
        } else {
            if (testModel.getTestType() == AppConstants.TestType.Practice.getValue())
                trackEvent("batch_dpp_leaderboard_click", testModel);
            startActivity(new Intent(getContext(), LeaderboardActivity.class)
                    .putExtra("PARAM_BATCH_TEST_ID", testModel.getBatchTestId())
                    .putExtra("PARAM_TEST_ID", batchStats.getTestDetails().getTestId())
                    .putExtra("PARAM_TYPE", "TYPE_BATCH_ONLY"));
        }
    }

    /**
     * Sends the batch and test attributes, plus tutor_id only when the current user is a tutor;
     * any error is logged and swallowed so analytics never interrupts navigation.
     */
    public final void trackEvent(String eventTutorTestLeaderboardClick, TestBaseModel testBaseModel) {
        try {
            HashMap<String, Object> attrMap = new HashMap<>();
            attrMap.put("batch_id", testBaseModel.getBatchId());
            attrMap.put("batch_name", testBaseModel.getBatchName());
            attrMap.put("test_name", testBaseModel.getTestName());
            if (presenter != null && presenter.isCurrentUserTutor())
                attrMap.put("tutor_id", presenter.getCurrentUser().getTutorId());
            WebEngageCentrailzedEvents.INSTANCE.triggerWebEngageEvent(eventTutorTestLeaderboardClick, attrMap, requireContext());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
