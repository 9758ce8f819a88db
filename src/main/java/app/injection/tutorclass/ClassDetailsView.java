/*
 * Two-way contract between a class form and its presenter. Getters read the name, timings, start
 * date, chosen batches, tutor, course and online flag. Setters push batches, timings, courses,
 * tutor, date and name back into the form.
 */
package app.injection.tutorclass;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface ClassDetailsView extends BaseView2 {
    String getClassName();

    ArrayList<Timing> getTimings();

    String getStartDate();

    ArrayList<Integer> getSelectedBatches();

    void setClassDetails(String className, int tutorId, String startDate);

    /**
     * Argument order differs from setClassDetails: tutor id, batch id, name, start date, then an
     * id.
     */
    void updateClassDetails(int tutorId, int batchId, String className, String startDate, int id);

    boolean isOnlineClass();

    void setBatchList(ArrayList batches);

    void setTiming(ArrayList<Timing> timings, int selectedTutorId, Timing selectedTiming);

    void setBatchId(int selectedBatch);

    void setTutor(NameId selectedTutor);

    void setStartDate(String startDate);

    void setClassName(String className);

    void setCourse(NameId selectedCourse);

    NameId getSelectedTutor();

    NameId getCourse();

    void setCourseList(ArrayList<NameId> orgMappedCourses);
}
