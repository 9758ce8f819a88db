/*
 * A bottom sheet with three options and a close button. The binding is inflated in `onCreateView`,
 * and click handlers are attached in `onViewCreated`, once the binding exists. Each option
 * dismisses the sheet and then calls the matching `OptionsListener` method. With no listener set,
 * taps only dismiss.
 */
package app.notices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UploadPaperSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsBottomSheet : BottomSheetDialogFragment() {

	/**
	 * Assigned in `onCreateView`; it must not be read before then.
	 */
	private lateinit var binding: UploadPaperSheetBinding
	private var listener: OptionsListener? = null

	/**
	 * Must run after `onCreateView` has set `binding`, which is why it is called from
	 * `onViewCreated`.
	 */
	private fun bindClickListeners() {
		binding.closeButton.setOnClickListener { onCloseClicked(it) }
		binding.takePictures.setOnClickListener { onFirstOptionClicked(it) }
		binding.uploadPdfs.setOnClickListener { onSecondOptionClicked(it) }
		binding.addImages.setOnClickListener { onThirdOptionClicked(it) }
	}

	private fun onCloseClicked(v: View) = dismiss()

	private fun onFirstOptionClicked(v: View) {
		// Dismisses before notifying, so the listener acts after the sheet is already closing.
		dismiss()
		listener?.onFirstOptionSelected()
	}

	private fun onSecondOptionClicked(v: View) {
		dismiss()
		listener?.onSecondOptionSelected()
	}

	private fun onThirdOptionClicked(v: View) {
		dismiss()
		listener?.onThirdOptionSelected()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		bindClickListeners()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = UploadPaperSheetBinding.inflate(inflater, container, false)
		return binding.root
	}

	fun setListener(listener: OptionsListener?) {
		this.listener = listener
	}
	
	interface OptionsListener {
		fun onFirstOptionSelected()
		fun onSecondOptionSelected()
		fun onThirdOptionSelected()
	}
	
	companion object {
		/**
		 * Takes no arguments; the listener is attached separately through `setListener`.
		 */
		fun newInstance(): OptionsBottomSheet {
			return OptionsBottomSheet()
		}
	}
}
