package co.valmera.app.ui.tutor.feemanagement

import android.os.Bundle
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.ui.base.BaseActivity

/**
 * Fee management. A caretaker first picks the tutor whose fees they manage; the tutors are loaded
 * when the screen opens.
 */
class PaymentsActivity : BaseActivity(), TutorListView {

    @JvmField
    var presenter: TutorSelectionView? = null

    /** The tutors last loaded. */
    var tutors: GetTutorsModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.fetchTutors()
    }

    override fun showTutors(getTutorsModel: GetTutorsModel?) {
        tutors = getTutorsModel
    }
}
