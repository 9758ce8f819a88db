package app.performance;

import co.valmera.app.ui.base.BaseView2;

import java.util.HashSet;
import java.util.List;

/**
 * Screen contract for performance results, test lists and filter output.
 */
public interface PerformanceResultsView extends BaseView2 {
    void showBatchData(Integer totalBatches, Integer totalStudents);

    void showTests(List tests);

    /**
     * The HashSet arguments carry the selected topics, batches and color codes.
     */
    void showFilteredResults(Integer testId, Integer testType, Integer subjectId, HashSet topicList, HashSet batchId, String daySpan, String orderBy, HashSet colorCode);

    void showCount(Integer totalAttempt, Integer totalEnrolled);

    void showTotals(Integer t, Integer t1, Integer t2);
}
