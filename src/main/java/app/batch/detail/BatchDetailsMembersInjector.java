/*
 * Writes the given presenter straight into the student batch details activity's presenter field,
 * which must be public because the activity is in another package.
 */
package app.batch.detail;

public abstract class BatchDetailsMembersInjector implements
        dagger.MembersInjector<co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity> {

  public static void injectPresenter(
      co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity instance,
      BatchDetailsView presenter) {
        instance.presenter = presenter;
  }
}
