package app.performance;

import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.HashSet;
import java.util.List;

/**
 * Presenter contract for a profile's performance tab: loads the results, filtered or not, and the
 * courses and batches its filters offer.
 */
public interface PerformanceResultsView extends BaseView2 {
    void onAttach(PerformanceView view);

    void onDetach();

    /** onAttach under the name the performance tab calls. */
    void attachView(PerformanceView view);

    boolean isCurrentUserTutor();

    boolean isCurrentUserParent();

    void loadBatches(Integer userId, Integer tabCategoryId);

    void showBatchOptions(List<BatchProgressModel> batches);

    void loadFilteredPerformance(Integer userId, Integer tabCategoryId, Integer subTabCategoryId, HashSet<Integer> batchIds, HashSet<Integer> courseIds, String startTime, String endTime, HashSet<Integer> testTypes);

    void loadCourses(Integer userId, Integer tabCategoryId);

    void loadPerformance(Integer userId, Integer tabCategoryId, Integer subTabCategoryId);
}
