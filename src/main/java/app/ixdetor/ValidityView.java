/*
 * Callbacks for when a validity plan is added or removed, or all plans are cleared.
 */
package app.ixdetor;

import co.valmera.app.data.model.videostore.course.MultipleValidityModel;

public interface ValidityView {

    void onValidityAdded(MultipleValidityModel data);

    void onValidityRemoved(MultipleValidityModel validityModels);

    void onValidityCleared();
}
