/*
 * Runs three requests on one student's homework (load the detail, update the status, remind the
 * student to submit) and reports each outcome to a HomeworkStudentDetailView. Each request shows
 * the loader, runs on the io scheduler, delivers on the ui scheduler and joins the shared
 * CompositeDisposable. Every handler returns early if the view is detached and otherwise hides the
 * loader. On a RetrofitException, handleError gets a Bundle of both ids and a tag, and
 * onAuthTokenRefresh uses them to repeat that request. The remaining methods hold a remark and
 * derive strings from urls.
 */
package homework;

import android.os.Bundle;

import co.valmera.app.R;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.StringUtils2;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class HomeworkStudentPresenter extends BasePresenter implements HomeworkStudentView {
    /**
     * The last status passed to updateStudentStatus2, kept so that a status update retried after a
     * token refresh can resend it. It is null until the first update.
     */
    public JsonObject status;
    public String remark;

    @Inject
    public HomeworkStudentPresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadStudentDetail(int homeworkId, int studentId) {
        ((HomeworkStudentDetailView) getView()).showLoading();
        // The access token is read on each call, so a request repeated from onAuthTokenRefresh
        // fetches the token again instead of reusing an earlier value.
        getCompositeDisposable().add(getDataManager()
                .getAssignmentStudentDetail(getDataManager().getAccessToken(), homeworkId, studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(assignmentStudentDetailModel -> onStudentDetailLoaded(assignmentStudentDetailModel),
                        throwable -> onStudentDetailError(homeworkId, studentId, throwable)));
    }

    @Override
    public void updateStudentStatus2(int homeworkId, int studentId, JsonObject status) {
        ((HomeworkStudentDetailView) getView()).showLoading();
        this.status = status;
        getCompositeDisposable().add(getDataManager()
                .updateStudentStatus(getDataManager().getAccessToken(), homeworkId, studentId, status)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> onStatusUpdated(baseResponse),
                        throwable -> onStatusUpdateError(homeworkId, studentId, throwable)));
    }

    @Override
    public void remindStudentToSubmit(int homeworkId, int studentId) {
        ((HomeworkStudentDetailView) getView()).showLoading();
        getCompositeDisposable().add(getDataManager()
                .remindToSubmitStudent(getDataManager().getAccessToken(), homeworkId, studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> onRemindSent(baseResponse),
                        throwable -> onRemindError(homeworkId, studentId, throwable)));
    }

    public final void onStudentDetailLoaded(AssignmentStudentDetailModel assignmentStudentDetailModel) {
        // The response can arrive after the screen has detached, and returning here keeps the
        // handler from driving a detached view.
        if (!isViewAttached()) {
            return;
        }

        // A response with null data only hides the loader: no detail, message or retry option is
        // shown.
        if (assignmentStudentDetailModel.getData() != null) {
            ((HomeworkStudentDetailView) getView()).hideLoading();
            ((HomeworkStudentDetailView) getView()).showStudentDetail(assignmentStudentDetailModel.getData());
        } else {
            ((HomeworkStudentDetailView) getView()).hideLoading();
        }

    }

    /**
     * The steps run in this order: hide the loader, show the error_loading toast, hand Retrofit
     * errors to handleError, then show the retry option. Other throwables skip handleError but
     * still get the toast and the retry option.
     */
    public final void onStudentDetailError(int homeworkId, int studentId, Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        ((HomeworkStudentDetailView) getView()).hideLoading();

        ((HomeworkStudentDetailView) getView()).showToast(R.string.error_loading);

        // These keys and the tag must match the ones onAuthTokenRefresh reads, or a retry would
        // run with ids of 0, which Bundle.getInt returns for a missing key.
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putInt("PARAM_ST_ID", studentId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_STU_DETAIL");
        }

        ((HomeworkStudentDetailView) getView()).showRetryOption();
    }

    public final void onStatusUpdated(BaseResponseModel baseResponseModel) {
        if (!isViewAttached()) {
            return;
        }
        ((HomeworkStudentDetailView) getView()).hideLoading();
        ((HomeworkStudentDetailView) getView()).showStatusUpdatedMessage();
    }

    /**
     * Unlike onStudentDetailError, this shows no toast and no retry option; besides hiding the
     * loader, it only forwards a RetrofitException to handleError.
     */
    public final void onStatusUpdateError(int homeworkId, int studentId, Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        ((HomeworkStudentDetailView) getView()).hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putInt("PARAM_ST_ID", studentId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_STU_STATUS");
        }
    }

    public final void onRemindSent(BaseResponseModel baseResponseModel) {
        if (!isViewAttached()) {
            return;
        }
        ((HomeworkStudentDetailView) getView()).hideLoading();
        // The server's message is preferred, and a null message falls back to the success string
        // resource.
        if (baseResponseModel.getMessage() != null) {
            ((HomeworkStudentDetailView) getView()).showMessage(baseResponseModel.getMessage());
        } else {
            ((HomeworkStudentDetailView) getView()).showToast(R.string.success_remonder_sent_successfully);
        }
    }

    public final void onRemindError(int homeworkId, int studentId, Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        ((HomeworkStudentDetailView) getView()).hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putInt("PARAM_ST_ID", studentId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_STU_REMIND");
        }
    }

    @Override
    public void onAuthTokenRefresh(Bundle bundle, String tag) {
        // Each tag maps back to the request that set it, with the ids read from the Bundle, and
        // any other tag does nothing. A null tag throws NullPointerException, as any switch on a
        // null String does.
        switch (tag) {
            case "API_STU_DETAIL":
                loadStudentDetail(bundle.getInt("PARAM_HW_ID"), bundle.getInt("PARAM_ST_ID"));
                break;
            case "API_STU_STATUS":
                // Resends the status kept in the field, because the Bundle carries only the two
                // ids.
                updateStudentStatus2(bundle.getInt("PARAM_HW_ID"), bundle.getInt("PARAM_ST_ID"), status);
                break;
            case "API_STU_REMIND":
                remindStudentToSubmit(bundle.getInt("PARAM_HW_ID"), bundle.getInt("PARAM_ST_ID"));
                break;
        }
    }

    // Inserts a blur transformation right after the "upload/" segment of the url
    @Override
    public String buildThumbnailUrl(String url) {
        int startPoint = url.indexOf("upload/");
        // 7 is the length of "upload/", so the offset is the index just past that segment. For
        // "a/upload/b.png" the segment starts at 2 and the offset is 9, where "b" starts.
        return StringUtils2.insertAt(url, "w_300,h_300,e_blur:500/", startPoint + 7);
    }

    @Override
    public String getFileExtension(String url) {
        // Returns the extension including the dot, e.g. ".pdf"; with no dot, an empty string.
        int index = url.lastIndexOf(".");
        return index < 0 ? "" : url.substring(index);
    }

    @Override
    public String getFileName(String filePath) {
        // With no slash, lastIndexOf gives -1 and the whole path is returned. "a/b/c.pdf" gives
        // "c.pdf", and a path ending in a slash gives an empty string.
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public int isVoiceNotesSupported() {
        return getDataManager().isVoiceNotesSupported();
    }

    @Override
    public void setRemark(String string) {
        remark = string;
    }
}
