/*
 * Callbacks that a batch presenter drives: it hands over batch lists or tab progress data, reports
 * that a student was added, removed or changed status, and shows loading, refreshing, empty and
 * toast feedback.
 */
package batchinfo;

import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel;

import java.util.ArrayList;

public interface BatchListView extends BaseView2 {
    void showBatches(ArrayList<BatchBaseModel> batches);
    void showTabData(ArrayList<BatchProgressModel> result);

    void onStudentStatusChanged();

    void onStudentAdded();

    void onStudentDeleted();

    void showEmptyView();

    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showRefreshing();

    void hideRefreshing();
}
