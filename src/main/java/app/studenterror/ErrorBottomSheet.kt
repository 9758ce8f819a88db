/*
 * Shows a bottom sheet for a student error, with a heading, an HTML description, an icon and up to
 * two action buttons whose text and colours come from a StudentErrorModel. Callers build it
 * through Factory.create, which puts the model and the batch code into the fragment arguments.
 * onCreateView inflates the binding, and onViewCreated then reads the arguments back and fills the
 * views. Tapping a button dismisses the sheet and, depending on the error type, reports a retry,
 * help or contact request to the Listener set through setListener.
 */
package app.studenterror

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmera.app.R
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.data.model.student.TYPE
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat
import app.ui.binding.AddStudentBottomSheetBinding

class ErrorBottomSheet : BottomSheetDialogFragment() {

    private var errorModel: StudentErrorModel? = null
    private var batchCode: String? = null
    /**
     * The listener is not kept in the arguments, so a recreated fragment has none until
     * setListener is called again; every call uses ?. and is skipped while it is null.
     */
    private var listener: Listener? = null
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so populateViews can use it.
     */
    private lateinit var binding: AddStudentBottomSheetBinding

    companion object Factory {

        fun create(errorModel: StudentErrorModel, batchCode : String?): ErrorBottomSheet {

            val bundle = Bundle().apply {
                // These keys must match the ones read back in onViewCreated.
                putParcelable("param_initial_error_model", errorModel)
                putString("param_batch_code", batchCode)
            }
            val fragment = ErrorBottomSheet().apply {
                arguments = bundle
            }

            return fragment
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun applyColors(view: View, bgColor: String?, borderColor: String?) {
        var shapeDrawable: GradientDrawable
        // mutate() gives this view its own drawable state, so recolouring it leaves other views
        // that share the same background resource unchanged; the background must be a
        // GradientDrawable for the cast to succeed.
        view.background.mutate().also { shapeDrawable = it as GradientDrawable }

        bgColor?.let { shapeDrawable.setColor(Color.parseColor(it)) }
        // Colours are strings accepted by Color.parseColor, such as "#FF6A00"; the border is drawn
        // 1 pixel wide.
        borderColor?.let { shapeDrawable.setStroke(1, Color.parseColor(it)) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorModel = arguments?.getParcelable("param_initial_error_model")
        batchCode = arguments?.getString("param_batch_code")
        populateViews()
    }

    private fun setupButtons() {

        // Whatever the error type, the second button only closes the sheet.
        binding.btnCta2.setOnClickListener {
            dismiss()
        }

        // For a parent error without an error list, the first button keeps no click handler, so
        // tapping it does nothing even when it is shown.
        if (errorModel == null || (errorModel!!.type == TYPE.PARENT && errorModel!!.errorList == null)) {
            return
        }

        when (errorModel?.type) {
            TYPE.PARENT -> {
                // This branch dismisses first and then passes the contact list on, whereas the
                // TUTOR and REVIEWLIST branches notify the listener before dismissing.
                binding.btnCta1.setOnClickListener {
                    dismiss()
                    errorModel?.errorList?.let { it1 -> listener?.onContactsRequested(it1) }
                }
            }
            TYPE.TUTOR -> {
                binding.btnCta1.setOnClickListener {
                    listener?.onRetry()
                    dismiss()
                }
            }
            TYPE.REVIEWLIST -> {
                binding.btnCta1.setOnClickListener {
                    listener?.onHelp()
                    dismiss()
                }
            }
            else -> {
                binding.btnCta1.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    private fun populateViews() {
        setupButtons()
        // Click handlers are already attached at this point; a missing first button is GONE and
        // takes no space.
        if (errorModel?.cta1 != null) {
            binding.btnCta1.visibility = View.VISIBLE
            binding.cta1Text.text = errorModel?.cta1?.text
            errorModel?.cta1?.color?.let { binding.cta1Text.setTextColor(Color.parseColor(it)) }
            applyColors(binding.btnCta1, errorModel?.cta1?.bgColor, errorModel?.cta1?.borderColor)
        } else binding.btnCta1.visibility = View.GONE

        // A missing second button is INVISIBLE rather than GONE, so it still holds its place in
        // the layout.
        if (errorModel?.cta2 != null) {
            binding.btnCta2.visibility = View.VISIBLE
            binding.cta2Text.text = errorModel?.cta2?.text
            errorModel?.cta2?.color?.let { binding.cta2Text.setTextColor(Color.parseColor(it)) }
            applyColors(binding.btnCta2, errorModel?.cta2?.bgColor, errorModel?.cta2?.borderColor)
        } else binding.btnCta2.visibility = View.INVISIBLE

        binding.tv1.text = errorModel?.heading
        // The two-argument Html.fromHtml that takes FROM_HTML_MODE_LEGACY exists only from API 24;
        // older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tv2.text = Html.fromHtml(errorModel?.description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tv2.text = Html.fromHtml(errorModel?.description)
        }

        ViewUtils.loadImage(binding.ivIcon, errorModel?.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_error))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddStudentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root;
    }

    interface Listener {
        fun onRetry()
        fun onHelp()
        fun onContactsRequested(contacts: ArrayList<ContactErrorModel>)
    }
}
