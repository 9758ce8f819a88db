package app.performance;

import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.HashSet;
import java.util.List;

/**
 * Screen contract for performance results, test lists and filter output.
 */
public interface PerformanceResultsView extends BaseView2 {
    void onAttach(PerformanceView view);

    void onDetach();

    /** onAttach under the name the performance tab calls. */
    void attachView(PerformanceView view);

    boolean isCurrentUserTutor();

    boolean isCurrentUserParent();

    void showBatchData(Integer totalBatches, Integer totalStudents);

    void showTests(List<BatchProgressModel> tests);

    /**
     * The HashSet arguments carry the selected topics, batches and color codes.
     */
    void showFilteredResults(Integer testId, Integer testType, Integer subjectId, HashSet<Integer> topicList, HashSet<Integer> batchId, String daySpan, String orderBy, HashSet<Integer> colorCode);

    void showCount(Integer totalAttempt, Integer totalEnrolled);

    void showTotals(Integer t, Integer t1, Integer t2);
}
