/*
 * Shows a bottom sheet where a student picks a star rating and optional feedback for an attendance
 * record, then hands both to a listener. newInstance packs the attendance and a present flag into
 * the arguments. onCreateView inflates the binding, and onViewCreated reads the arguments back
 * before running setupViews and bindListeners, since both need the binding and those fields. The
 * Done button reports through the listener given to setListener, and a zero rating is refused with
 * a toast.
 */
package attendance.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat as ContextDrawables
import app.common.toVisibleOrGone
import app.ui.binding.StudentFeedbackBinding
import co.valmera.app.R
import co.valmera.app.data.model.attendance.StudentAttendance
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RatingDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: StudentFeedbackBinding

    private var attendance: StudentAttendance? = null
    private var present: Boolean = false

    private var listener: RatingDialogListener? = null

    /**
     * Stars are truncated to an Int, so 3.5 becomes 3 and 0.5 becomes 0. A zero result counts as
     * no choice and shows a toast instead of calling the listener. With no listener set, a valid
     * rating does nothing.
     */
    private fun submitRating() {
        val rating = binding.ratingBar.rating.toInt()

        if (rating == 0) {
            Toast.makeText(requireContext(), R.string.label_select_rating, Toast.LENGTH_LONG).show()
            return
        }

        listener?.onRatingSubmitted(rating, binding.etFeedback.text.toString())
    }

    fun setListener(listener: RatingDialogListener?) {
        this.listener = listener
    }

    private fun bindListeners() {
        with(binding) {
            bDone.setOnClickListener { submitRating() }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    private fun setupViews() {
        // A null topic name falls back to the not-available label before being formatted into the
        // topic string.
        val topicTxt = if (attendance?.topicName == null) {
            getString(R.string.label_not_available)
        } else {
            attendance?.topicName
        }

        binding.tvTopic.text = getString(R.string.label_topic, topicTxt)
        // Only a present student gets the main rating block and the Done button; otherwise both
        // are gone.
        binding.llMain.visibility = present.toVisibleOrGone()
        binding.bDone.visibility = present.toVisibleOrGone()

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            val stars = rating.toInt()

            // The feedback area appears only once at least one whole star is chosen. The Done
            // button switches from the translucent to the solid background at the same time, so
            // zero stars leaves it faded.
            binding.llFeedbackDoubt.visibility = (stars != 0).toVisibleOrGone()
            binding.bDone.background = ContextDrawables.getDrawable(
                requireContext(),
                if (stars == 0)
                    R.drawable.bg_button_click_color_primary_alpha
                else
                    R.drawable.bg_button_click_color_primary
            )
        }

        // Each setup starts the bar at zero, which submitRating treats as not yet rated.
        binding.ratingBar.rating = 0f

        // Open the bottom sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener {
            // The cast expects the sheet container to exist as a FrameLayout. Forcing
            // STATE_EXPANDED stops tall content from opening half collapsed.
            val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width, with height following the content. This is
        // done in onStart, once the dialog and its window exist.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            attendance = it.getParcelable(PARAM_STUDENT_ATTENDANCE)
            present = it.getBoolean(PARAM_IS_PRESENT, false)
        }

        setupViews()
        bindListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudentFeedbackBinding.inflate(inflater, container, false)
        // Removes the window title bar; requestFeature has to be called before the window's
        // content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    interface RatingDialogListener {
        fun onRatingSubmitted(rating: Int, feedback: String?)
    }

    companion object {
        private const val PARAM_STUDENT_ATTENDANCE = "PARAM_STUDENT_ATTENDANCE"
        private const val PARAM_IS_PRESENT = "PARAM_IS_PRESENT"

        val TAG: String = RatingDialogFragment::class.java.simpleName

        /**
         * Attendance may be null. If the arguments are read without the present flag, it defaults
         * to false.
         */
        fun newInstance(attendance: StudentAttendance?, present: Boolean): RatingDialogFragment {
            val fragment = RatingDialogFragment()
            val args = Bundle()
            args.putParcelable(PARAM_STUDENT_ATTENDANCE, attendance)
            args.putBoolean(PARAM_IS_PRESENT, present)
            fragment.arguments = args
            return fragment
        }
    }
}
