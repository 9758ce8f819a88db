package co.valmera.app.ui.tutor.batchdetails.students

import androidx.fragment.app.Fragment

/**
 * A batch's students tab. Its host implements OnFragmentInteractionListener; the batch list opens
 * the batch on this tab by TAB_NAME.
 */
class BatchStudentsFragment : Fragment() {

    interface OnFragmentInteractionListener

    companion object {
        const val TAB_NAME = "students"
    }
}
