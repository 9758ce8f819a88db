/*
 * Presenter calls for adding a course or subject, setting the subject-request id key, and loading
 * structures by id.
 */
package selectitem;

import co.valmera.app.ui.base.BaseView2;

public interface SelectItemView extends BaseView2 {

    void addCourses(String name, int id);

    void setIdKey(String key);

    void addSubjects(String name, int id, int batchId, int courseId);

    void loadStructures(int structureId);
}
