/*
 * Sends add-course, add-subject and structure-list requests through DataManager with the stored
 * access token. Each request runs on the io scheduler, its result arrives on the ui scheduler, and
 * its subscription is kept in the shared CompositeDisposable. The success and error handlers
 * return early when no view is attached; otherwise they hide loading and pass data to the view,
 * cast as ConversationView. A RetrofitException goes to handleError with a Bundle of the call's
 * arguments and an API tag, and onAuthTokenRefresh, given such a Bundle and tag, repeats the add
 * call. setIdKey must run before addSubjects with a real id.
 */
package selectitem;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.base.NameIdModelV1;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public class SelectItemPresenter extends BasePresenter implements SelectItemView {
    /**
     * This is the JSON property name for the first id in subject requests. It stays null until
     * setIdKey is called.
     */
    public String idKey;

    @Inject
    public SelectItemPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setIdKey(String key) {
        this.idKey = key;
    }

    @Override
    public void addCourses(final String name, final int id) {
        ((ConversationView) getView()).showLoading();
        // The name and id are captured by the error lambda, so a failed call can be retried with
        // the same values.
        getCompositeDisposable().add(getDataManager().addTutorCourses(getDataManager().getAccessToken(), buildCourseRequest(name, id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> onCoursesAdded(result),
                        throwable -> onAddCourseError(name, id, throwable)));
    }

    /**
     * For name "Math" and id 3 this builds {"name":"Math","categoryId":3}. The id is always sent
     * as categoryId, even when it is -1.
     */
    public final JsonObject buildCourseRequest(final String name, final int id) {
        JsonObject rootObject = new JsonObject();
        rootObject.addProperty("name", name);
        rootObject.addProperty("categoryId", id);
        return rootObject;
    }

    /**
     * Only the first returned entry is shown. When the data list is null or empty, loading is
     * hidden but no item is shown.
     */
    public final void onCoursesAdded(NameIdModelV1 res) {
        if (!isViewAttached()) {
            return;
        }
        ((ConversationView) getView()).hideLoading();
        List<NameId> subjects = res.getData();
        if (subjects != null && subjects.size() > 0) {
            ((ConversationView) getView()).showAddedItem(subjects.get(0));
        }
    }

    public final void onAddCourseError(final String name, final int id, Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        // The keys PARAM_NAME and PARAM_ID must match what onAuthTokenRefresh reads back under
        // Add_Course_API.
        Bundle data = new Bundle();
        data.putString("PARAM_NAME", name);
        data.putInt("PARAM_ID", id);
        // Any other throwable is not passed on, and only the loading indicator is hidden.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, data, "Add_Course_API");
        }
        ((ConversationView) getView()).hideLoading();
    }

    @Override
    public void addSubjects(final String name, final int id, final int batchId, final int courseId) {
        ((ConversationView) getView()).showLoading();
        // All four arguments are captured for the error handler, including any -1 values, so a
        // retry rebuilds the same request.
        getCompositeDisposable().add(getDataManager().addTutorSubjects(getDataManager().getAccessToken(), buildSubjectRequest(name, id, batchId, courseId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> onSubjectAdded(result),
                        throwable -> onAddSubjectError(name, id, batchId, courseId, throwable)));
    }

    // The first id is stored under the key set through setIdKey; -1 leaves a field out.
    public final JsonObject buildSubjectRequest(final String name, final int id, final int batchId, final int courseId) {
        JsonObject rootObject = new JsonObject();
        rootObject.addProperty("name", name);
        // For example, name "Algebra", id 5, batchId -1 and courseId 2 with idKey "k" give
        // {"name":"Algebra","k":5,"courseId":2}.
        if (id != -1) {
            rootObject.addProperty(this.idKey, id);
        }
        if (batchId != -1) {
            rootObject.addProperty("batchId", batchId);
        }
        if (courseId != -1) {
            rootObject.addProperty("courseId", courseId);
        }
        return rootObject;
    }

    /**
     * This shows the first entry of the response's list and relies on that list holding at least
     * one item.
     */
    public final void onSubjectAdded(NameIdModel res) {
        if (!isViewAttached()) {
            return;
        }
        ((ConversationView) getView()).hideLoading();
        ((ConversationView) getView()).showAddedItem(res.getData().getList().get(0));
    }

    public final void onAddSubjectError(final String name, final int id, final int batchId, final int courseId, Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        // The keys must match what onAuthTokenRefresh reads under Add_Subject_API. The -1 values
        // are stored unchanged, so the retried request leaves out the same fields.
        Bundle data = new Bundle();
        data.putString("PARAM_NAME", name);
        data.putInt("PARAM_ID", id);
        data.putInt("PARAM_BID", batchId);
        data.putInt("PARAM_CID", courseId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, data, "Add_Subject_API");
        }
        ((ConversationView) getView()).hideLoading();
    }

    @Override
    public void loadStructures(final int subjectId) {
        ((ConversationView) getView()).showLoading();
        // A subjectId of -1 is sent as null, which leaves that filter off. The other two filters
        // are always null here.
        getCompositeDisposable().add(getDataManager().getTutorStructures(getDataManager().getAccessToken(), null, null, subjectId != -1 ? Integer.valueOf(subjectId) : null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> onStructuresLoaded(result),
                        throwable -> onStructuresError(subjectId, throwable)));
    }

    public final void onStructuresLoaded(FeeStructureModel res) {
        if (!isViewAttached()) {
            return;
        }
        ((ConversationView) getView()).hideLoading();
        ((ConversationView) getView()).showStructures(res.getStructures());
    }

    /**
     * Unlike the add handlers, this hides loading before handleError. The subjectId is stored
     * under CARETAKER_TUTOR_ID.
     */
    public final void onStructuresError(int subjectId, Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        ((ConversationView) getView()).hideLoading();
        Bundle data = new Bundle();
        data.putInt("CARETAKER_TUTOR_ID", subjectId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, data, "Get_Structure_List_API");
        }
    }

    @Override
    public void onAuthTokenRefresh(Bundle bundle, String apiTag) {
        // The tags must match those passed to handleError. Any other tag, including
        // Get_Structure_List_API, does nothing. Bundle getters return null or 0 for missing keys.
        if (apiTag.equals("Add_Course_API")) {
            addCourses(bundle.getString("PARAM_NAME"), bundle.getInt("PARAM_ID"));
        } else if (apiTag.equals("Add_Subject_API")) {
            addSubjects(bundle.getString("PARAM_NAME"), bundle.getInt("PARAM_ID"), bundle.getInt("PARAM_BID"), bundle.getInt("PARAM_CID"));
        }
    }
}
