/*
 * Provides an Android form for creating or editing an assignment: topic, notes, a submission
 * deadline with an optional start time, a student selection, three toggles and image, document and
 * voice-memo attachments. onCreateView inflates the binding and builds the activity-scoped view
 * model and the picker, and setUp then reads the arguments, seeds the calendars, creates the three
 * attachment lists with their adapters and, in edit mode, fills the form from the passed
 * AssignmentDetail. Each picker and the recorder is gated by a shared cap of 20 on the three lists
 * combined and by runtime permissions whose grants return through onPermissionResult. Picked
 * images go through a doodle editor and come back in onActivityResult before they are added, and
 * student choices return there too. On save the form is validated and a new AssignmentDetail goes
 * to the host through OnAssignmentSaveListener, while attachments are exposed separately through
 * getAllAttachments and getAllBlankUrlLocalPaths.
 */
package app.batch

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AttachmentDownloader
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.PermissionUseCase
import app.homework.AttachmentsAdapter
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.picker.PickerUtil
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import androidx.core.view.ViewCompat.setNestedScrollingEnabled
import app.ui.binding.BottomSheetAttachNewBinding
import app.ui.binding.BottomSheetLateSubmissionBinding
import app.ui.binding.FragmentAssignmentEditBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xprep.library.doodling.DoodleActivity
import com.xprep.library.doodling.models.SelectedFile
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import java.io.File
import java.util.Calendar

class AssignmentEditFragment : BaseFragment() {

    /**
     * Assigned in onAttach from the host context and cleared in onDetach; saveAssignment hands its
     * result here, and while it is null the result is simply dropped.
     */
    private var listener: OnAssignmentSaveListener? = null

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with anything else in the
     * same activity that asks for BatchViewModel; setUp reads it, so initViewModelAndPicker must
     * have run first.
     */
    lateinit var viewModel: BatchViewModel

    /**
     * Starts at now plus 24 hours and 10 minutes in setUp, is moved to the stored deadline in edit
     * mode, and is replaced by the calendar confirmed in the time picker; its millis become
     * submissionDate on save.
     */
    private var submissionCalendar: Calendar? = null
    private var startCalendar: Calendar? = null
    /**
     * Seeds the initial date and time of both pickers and the date picker's minimum date; in edit
     * mode it is moved back to a past deadline so that day stays selectable.
     */
    private var todayCalendar: Calendar? = null

    /**
     * One adapter per attachment kind, each created in setupRecyclerViews over the matching list
     * below and notified after every change to that list.
     */
    private var imageAdapter: AttachmentsAdapter? = null
    private var documentAdapter: AttachmentsAdapter? = null
    private var audioAdapter: AttachmentsAdapter? = null

    /**
     * Null until setupRecyclerViews creates them empty; their combined size is what the 20-file
     * cap is checked against before each picker or recording starts.
     */
    private var imageAttachments: ArrayList<Attachment>? = null
    private var documentAttachments: ArrayList<Attachment>? = null
    private var audioAttachments: ArrayList<Attachment>? = null

    private var assignmentDetail: AssignmentDetail? = null

    private lateinit var pickerUtil: PickerUtil

    /**
     * Raised when a recording is kept, lowered by the adapter remove callbacks, and reset to the
     * sum of the adapters' item counts in populateFromAssignment.
     */
    private var attachmentCount: Int = 0

    private var attachmentSheet: BottomSheetDialog? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Becomes true only after MediaRecorder.start succeeds and false at the top of stopRecording,
     * so release and dismiss events stop a recorder only when one is running.
     */
    private var isRecording: Boolean = false
    /**
     * Holds the file path of the current recording; stopRecording appends it to the audio list
     * only when the take lasted more than one second.
     */
    private var recordingAttachment: Attachment? = null
    private var recordingStartTime: Long = 0

    private var recordingAnimation: LottieAnimationView? = null

    /**
     * Taken from PARAM_EDIT; when true the form is filled from assignmentDetail and the checks
     * that reject past dates and times are skipped.
     */
    private var isEditMode: Boolean = false

    private var totalStudents = 0
    /**
     * Two selection modes: when true the audience is every student except unselectedStudentIds,
     * otherwise it is only selectedStudentIds; updateStudentsCount builds the label from whichever
     * mode is active.
     */
    private var allStudentsSelected = true
    /**
     * Nullable because they are replaced by Intent extras and by the fields of AssignmentDetail,
     * either of which can be null.
     */
    private var selectedStudentIds: ArrayList<Int>? = ArrayList()
    private var unselectedStudentIds: ArrayList<Int>? = ArrayList()
    private var batchCode: String? = null
    private var batchId = 0

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentAssignmentEditBinding? = null

    val binding: FragmentAssignmentEditBinding
        get() = _binding!!

    /**
     * Runs from onCreateView, before setUp; the injection call comes first, ahead of the line that
     * reads vmFactory to build the view model.
     */
    private fun initViewModelAndPicker() {
        getActivityInjector().injectAssignmentEditFragment(this)

        viewModel = ViewModelProvider(requireActivity(), vmFactory)[BatchViewModel::class.java]

        // Initialize picker
        pickerUtil = PickerUtil(
            requireContext(),
            20,
            this,
            { uris -> addPickedImages(ArrayList(uris)) },
            {},
            {},
            { uris -> addPickedDocuments(ArrayList(uris)) },
            {},
            { uri ->
                val uriList = ArrayList<Uri>().apply {
                    // The last callback receives a single nullable Uri; a null gives an empty
                    // list, and addPickedImages then finds nothing new and opens no editor.
                    uri?.let { add(it) }
                }
                addPickedImages(uriList)
            }
        )
    }

    /**
     * Builds a hold-to-record dialog: pressing the button starts recording and releasing or
     * cancelling the touch stops it and closes the dialog.
     */
    private fun showRecordingDialog() {
        val dialog = Dialog(requireContext()).apply {
            setContentView(R.layout.layout_dialog_audio_record)
        }
        // Stops a recording still running when the dialog closes some other way, for example by a
        // back press or an outside tap, so the recorder is not left capturing.
        dialog.setOnDismissListener { if (isRecording) stopRecording() }

        recordingAnimation = dialog.findViewById(R.id.lavVoice)

        val btn = dialog.findViewById<Button>(R.id.btnStartStopRecording)

        // Press to start recording, release to stop
        btn.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true on ACTION_DOWN consumes the gesture, which is what makes the
                // later ACTION_UP or ACTION_CANCEL reach this same listener.
                MotionEvent.ACTION_DOWN -> {
                    startRecording()
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // If startRecording failed or returned early, isRecording is still false, so a
                    // release neither closes the dialog nor stops anything.
                    if (isRecording) {
                        if (dialog.isShowing) dialog.dismiss()
                        stopRecording()
                    }
                    true
                }
                else -> false
            }
        }

        dialog.show()
    }

    private fun startRecording() {
        // When no output file can be created the method returns quietly: no recorder is made,
        // isRecording stays false and no message is shown.
        val outputFile = AttachmentDownloader.createAudioFile(requireContext()) ?: return

        // MediaRecorder needs this order: the audio source, then the output format, then the
        // output file and encoder, all before prepare. The cap is 5 × 60 × 1000 = 300000 ms.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(outputFile.path)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1) // mono
            setMaxDuration(5 * 60 * 1000) // 5 min
            setAudioEncodingBitRate(16000) // 16 kbps
            setAudioSamplingRate(48000)    // 48 kHz
        }

        // If prepare or start fails, isRecording stays false, so releasing the button does not
        // stop or dismiss anything. The recorder object is released.
        try {
            // prepare must succeed before start; if either throws, the catch below releases the
            // recorder and none of the state that follows is set.
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            // The start time is taken only after start returns, so stopRecording measures how long
            // the recorder actually ran.
            recordingStartTime = System.currentTimeMillis()
            isRecording = true
            // Only a local path is set and no url, so getAllBlankUrlLocalPaths reports this file
            // until updateAttachmentItem swaps in an item that has one.
            recordingAttachment = Attachment().apply { localPath = outputFile.path }

            // Start animation when recording starts
            recordingAnimation?.playAnimation()

            // Vibrate when recording starts
            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // API 26 (O) and later use VibrationEffect for the 100 ms pulse, and older versions
            // fall back to the deprecated duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(100)
            }
            showToast(R.string.recording_started)
        } catch (e: Exception) {
            mediaRecorder?.release()
            mediaRecorder = null
            showToast(R.string.recording_failed)
            Log.e("AUDIO", "prepare() failed ${e.message}")
        }
    }

    /**
     * Clears isRecording first, so a dismiss listener that runs afterwards does not try to stop
     * the recorder again.
     */
    private fun stopRecording() {
        isRecording = false

        // Stop animation when recording stops
        recordingAnimation?.cancelAnimation()

        // Vibrate when recording stops
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        @Suppress("DEPRECATION")
        vibrator.vibrate(100)

        try {
            // MediaRecorder.stop throws a RuntimeException when no usable audio was captured, such
            // as right after start; it is caught so that release in finally still runs.
            mediaRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaRecorder?.release()
            mediaRecorder = null
        }

        // Takes longer than one second are kept: a take of 1500 ms is appended to the audio list,
        // while one of 800 ms gets the too-short message and its attachment reference is cleared.
        if (System.currentTimeMillis() - recordingStartTime > 1000) {
            recordingAttachment?.let {
                attachmentCount++
                audioAttachments?.add(it)
                audioAdapter?.notifyDataSetChanged()

                binding.etTopic.text?.toString()

                Toast.makeText(requireContext(), R.string.recording_completed, Toast.LENGTH_SHORT).show()
            }
        } else {
            showToast(R.string.recording_too_short)
            recordingAttachment = null
        }
    }

    /** Collects the local paths of attachments whose URL is blank. */
    private fun getBlankUrlLocalPaths(list: ArrayList<Attachment>?): ArrayList<String> {
        // A null list yields an empty result; the trim drops every character up to and including
        // the space, so a url made only of whitespace or control characters counts as blank.
        val blanks = ArrayList<String>()
        list?.forEach { attachment ->
            val url = attachment.url.orEmpty().trim { it <= ' ' }
            if (url.isEmpty()) {
                blanks += attachment.localPath
            }
        }
        return blanks
    }

    /**
     * Treats the picker's result as the full set of chosen local documents. Example: with local A
     * and B and a server item S already listed, picking B and C removes A, keeps B, adds C and
     * leaves S alone.
     */
    private fun addPickedDocuments(docUris: ArrayList<Uri>?) {
        val allPickedUris = HashSet<Uri>()
        docUris?.let { uris ->
            for (uri in uris) {
                val localPath = FileUtils.getPathFromUri(requireContext(), uri.toString())
                // Each picked uri is turned into a path and kept only if its type is a document,
                // so uris of any other type are ignored here.
                if (FileUtils.isDocument(viewModel.getAttachmentUrl(localPath!!))) {
                    allPickedUris.add(uri)
                }
            }
        }

        val itemToRemove = ArrayList<Attachment>()
        documentAttachments?.forEach { attachment ->
            if (attachment.localPath.isNotEmpty()) {
                if (allPickedUris.contains(attachment.pathUri)) {
                    allPickedUris.remove(attachment.pathUri)
                } else {
                    itemToRemove.add(attachment)
                }
            }
        }

        documentAttachments?.removeAll(itemToRemove)

        for (pickUri in allPickedUris) {
            documentAttachments?.add(
                FileUtils.createAttachment(pickUri.toString(), requireContext())
            )
        }

        documentAdapter?.notifyDataSetChanged()
    }

    /**
     * Unlike the document path, existing images that were not picked again stay in the list; the
     * new images are not added here but sent to the doodle editor, and they join the list from its
     * result in onActivityResult.
     */
    private fun addPickedImages(imageUris: ArrayList<Uri>?) {
        val allPickedUris = HashSet<Uri>()
        val selectedFiles = ArrayList<SelectedFile>()

        imageUris?.let { uris ->
            for (uri in uris) {
                val localPath = FileUtils.getPathFromUri(requireContext(), uri.toString())
                if (FileUtils.isImage(viewModel.getAttachmentUrl(localPath!!))) {
                    allPickedUris.add(uri)
                }
            }
        }

        // Remove duplicates already present in imageAttachments
        imageAttachments?.forEach { attachment ->
            if (attachment.localPath.isNotEmpty() && allPickedUris.contains(attachment.pathUri)) {
                allPickedUris.remove(attachment.pathUri)
            }
        }

        // Remaining new picks → create SelectedFile list
        for (pickUri in allPickedUris) {
            val file = File(FileUtils.getPathFromUri(requireContext(), pickUri.toString())!!)
            selectedFiles.add(SelectedFile(file.absolutePath, pickUri))
        }

        // If every pick was already present or was not an image, the editor is not opened.
        if (selectedFiles.isNotEmpty()) {
            openDoodleEditor(selectedFiles)
        }
    }


    /**
     * The 20-file cap is checked here only when all three lists exist; without the microphone
     * permission, request 1010 is made and a grant reopens the recording dialog through
     * onPermissionResult.
     */
    private fun checkAudioPermissionAndRecord() {
        val images = imageAttachments
        val docs = documentAttachments
        val audio = audioAttachments

        if (images != null && docs != null && audio != null &&
            images.size + docs.size + audio.size >= 20
        ) {
            showMessage(getString(R.string.cant_add_more_than_20_file))
            return
        }

        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
            showRecordingDialog()
        } else {
            val enumList = viewModel.getPermissionEnumsList(Manifest.permission.RECORD_AUDIO)

            requestPermission(
                PermissionUseCase.AudioPermissionUseCase(1010, enumList)
            )
        }
    }

    private fun showAttachmentOptions() {
        clearFocusAndHideKeyboard()

        // Returns without any message while the lists are still null, that is, before
        // setupRecyclerViews has run.
        val images = imageAttachments ?: return
        val docs = documentAttachments ?: return
        val audio = audioAttachments ?: return

        if (images.size + docs.size + audio.size >= 20) {
            showMessage(getString(R.string.cant_add_more_than_20_file))
        } else {
            attachmentSheet?.show()
        }
    }

    /**
     * Storage permission is checked only on API 29 (Q) and below; newer versions launch the picker
     * directly, and a denied request shows the storage message from onPermissionResult.
     */
    private fun pickDocuments() {
        hideKeyboard()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                launchDocumentPicker()
            } else {
                val enumList = viewModel.getPermissionEnumsList(Manifest.permission.READ_EXTERNAL_STORAGE)
                requestPermission(
                    PermissionUseCase.DocumentPermissionUseCase(
                        1009,
                        enumList
                    )
                )
            }
        } else {
            launchDocumentPicker()
        }
    }

    /**
     * Passes the current selection state to the selection screen so it opens in the same mode; the
     * reply comes back under request code 130 in onActivityResult.
     */
    private fun openStudentSelection() {
        startActivityForResult(
            Intent(activity, SelectHomeworkStudentActivity::class.java)
                .putExtra("EXTRA_BATCH_CODE", batchCode)
                .putExtra("EXTRA_IS_ALL_SELECTED", allStudentsSelected)
                .putExtra("EXTRA_SELECTED_ITEMS", selectedStudentIds)
                .putExtra("EXTRA_UNSELECTED_ITEMS", unselectedStudentIds)
                .putExtra("EXTRA_TOTAL_STUDENTS_COUNT", totalStudents),
            130
        )
    }

    private fun launchDocumentPicker() {
        // The non-null assertions need setupRecyclerViews to have run; the cap is checked again
        // here because a permission grant can reach this method without going through the sheet.
        val totalAttachments = imageAttachments!!.size +
                documentAttachments!!.size +
                audioAttachments!!.size

        if (totalAttachments >= 20) {
            showMessage(getString(R.string.cant_add_more_than_20_file))
        } else {
            pickerUtil.launchPicker("document", true)
        }
    }

    private fun launchPhotoPicker() {
        // Same cap check as the document path, repeated because onPermissionResult can call it
        // directly after a storage grant.
        val totalAttachments = imageAttachments!!.size +
                documentAttachments!!.size +
                audioAttachments!!.size

        if (totalAttachments >= 20) {
            showMessage(getString(R.string.cant_add_more_than_20_file))
        } else {
            pickerUtil.launchPicker("photo", true)
        }
    }

    private fun clearFocusAndHideKeyboard() {
        // Clearing focus from both text fields before hiding the keyboard keeps them from taking
        // input while a sheet or picker is open.
        binding.etTopic.clearFocus()
        binding.etNotes.clearFocus()
        hideKeyboard()
    }

    /** --- RecyclerViews --- */
    private fun setupRecyclerViews() {
        // Images (removable)
        binding.rvAttachmentsPhotos.apply {
            // Each list is created empty here, so setUp must call this before
            // populateFromAssignment, which adds into these lists, and before anything that reads
            // their sizes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseActivity)
            imageAttachments = arrayListOf()
            imageAdapter = AttachmentsAdapter(baseActivity, imageAttachments, viewModel, false, true)
            adapter = imageAdapter
        }
        // Removing an image or a document lowers attachmentCount only when its id is not -1,
        // whereas the audio callback below lowers it on every removal.
        imageAdapter?.setListener { attachmentItem: Attachment ->
            if (attachmentItem.id != -1) attachmentCount--
            imageAttachments?.remove(attachmentItem)
            imageAdapter?.notifyDataSetChanged()
        }

        // Docs (removable)
        binding.rvAttachmentsDocs.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseActivity)
            documentAttachments = arrayListOf()
            documentAdapter = AttachmentsAdapter(baseActivity, documentAttachments, viewModel, false, true)
            adapter = documentAdapter
        }
        documentAdapter?.setListener { attachmentItem: Attachment ->
            if (attachmentItem.id != -1) attachmentCount--
            documentAttachments?.remove(attachmentItem)
            documentAdapter?.notifyDataSetChanged()
        }

        // Audio (removable)
        binding.rvAttachmentsAudio.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseActivity)
            audioAttachments = arrayListOf()
            audioAdapter = AttachmentsAdapter(baseActivity, audioAttachments, viewModel, false, true)
            adapter = audioAdapter
        }
        audioAdapter?.setListener { attachmentItem: Attachment ->
            attachmentCount--
            audioAttachments?.remove(attachmentItem)
            audioAdapter?.notifyDataSetChanged()
        }
    }

    /** --- Bottom sheet --- */
    private fun setupAttachmentSheet() {
        // Each option dismisses the sheet before acting, so a permission prompt or picker does not
        // open over it; the voice row is made visible only when isVoiceNotesSupported returns the
        // YES value.
        val sheetBinding = BottomSheetAttachNewBinding.inflate(layoutInflater)
        val sheetView = sheetBinding.root
        attachmentSheet = BottomSheetDialog(baseActivity)

        // Voice memo entry only when voice notes are supported
        if (viewModel.isVoiceNotesSupported() == AppConstants.YesNo.YES.value) {
            sheetBinding.llVoiceMemo.visibility = View.VISIBLE
            sheetBinding.llVoiceMemo.setOnClickListener {
                attachmentSheet?.dismiss()
                checkAudioPermissionAndRecord()
            }
        }

        sheetBinding.llDoc.setOnClickListener {
            attachmentSheet?.dismiss()
            pickDocuments()
        }

        sheetBinding.llImage.setOnClickListener {
            attachmentSheet?.dismiss()
            pickImages()
        }

        sheetBinding.llCameraImage.setOnClickListener {
            attachmentSheet?.dismiss()
            // Without the camera permission, request 1030 is made, and a grant reaches openCamera
            // through onPermissionResult.
            if (hasPermission(Manifest.permission.CAMERA)) {
                openCamera()
            } else {
                val perms = viewModel.getPermissionEnumsList(Manifest.permission.CAMERA)
                requestPermission(PermissionUseCase.CameraPermissionUseCase(1030, perms))
            }
        }

        sheetBinding.ivClose.setOnClickListener { attachmentSheet?.dismiss() }
        sheetBinding.tvCancel.setOnClickListener { attachmentSheet?.dismiss() }

        attachmentSheet?.setContentView(sheetView)
    }

    /**
     * Mirrors pickDocuments: a storage check on API 29 and below with request 1008, a direct
     * launch above that.
     */
    private fun pickImages() {
        hideKeyboard()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                launchPhotoPicker()
            } else {
                val enumList = viewModel.getPermissionEnumsList(Manifest.permission.READ_EXTERNAL_STORAGE)
                requestPermission(
                    PermissionUseCase.PhotoPermissionUseCase(1008, enumList)
                )
            }
        } else {
            launchPhotoPicker()
        }
    }

    private fun openCamera() {
        hideKeyboard()

        // Unlike the photo and document launchers, the sizes here are null-safe and count as 0 for
        // any list that does not exist yet.
        val totalAttachments = (imageAttachments?.size ?: 0) +
                (documentAttachments?.size ?: 0) +
                (audioAttachments?.size ?: 0)

        if (totalAttachments >= 20) {
            showMessage(getString(R.string.cant_add_more_than_20_file))
        } else {
            pickerUtil.launchPicker("camera", false)
        }
    }

    /** --- Save / validation --- */
    private fun onSaveClick() {
        // For a new assignment the deadline must still be in the future when Save is pressed; a
        // null submissionCalendar compares as 0, which the current time always exceeds. Edit mode
        // skips this so a past deadline can be kept.
        val now = Calendar.getInstance()
        if (validateForm()) {
            if (!isEditMode) {
                if (now.timeInMillis > (submissionCalendar?.timeInMillis ?: 0)) {
                    showMessage(getString(R.string.submission_date_cant_be_current))
                    return
                }
            }
            saveAssignment()
        }
    }

    /**
     * Checks run in order and the first failure shows its message: a hidden students label, an
     * empty topic, a topic under 3 characters (so "ab" fails), an empty deadline label, an empty
     * start label for DIY orgs, and finally validateDates.
     */
    fun validateForm(): Boolean {
        return when {
            binding.tvSelected.visibility == View.GONE -> {
                showMessage(getString(R.string.please_select_students))
                false
            }
            binding.etTopic.text.isNotEmpty() -> {
                if (binding.etTopic.text?.toString()?.length!! < 3) {
                    showMessage(getString(R.string.topic_name_more_than_2_chars))
                    false
                } else if (binding.tvSubmissionDateTime.text.isEmpty()) {
                    showMessage(getString(R.string.please_select_submission_date))
                    false
                } else if (viewModel.isDiyOrg() && binding.tvStartDateTime.text.isEmpty()) {
                    showMessage(getString(R.string.select_start_date))
                    false
                } else {
                    validateDates()
                }
            }
            else -> {
                showMessage(getString(R.string.Topic_name_required))
                false
            }
        }
    }

    /**
     * Non-DIY orgs always pass. For DIY the deadline label must differ from the start label and
     * the deadline must not be before the start; a start at 10:00 fails with a deadline of 10:00
     * or of 09:30 and passes with one of 10:05.
     */
    fun validateDates(): Boolean {
        if (viewModel.isDiyOrg()) {
            val sub = submissionCalendar ?: return false
            if (binding.tvStartDateTime.text != binding.tvSubmissionDateTime.text && !sub.time.before(startCalendar?.time)) {
                return true
            }
            showMessage(getString(R.string.submission_deadline_should_be_after_start_date_and_time))
            return false
        }
        return true
    }

    /**
     * The picker opens at todayCalendar's time; in create mode a time that viewModel.isTimeBefore
     * rejects for cal shows a message and reopens the picker, so the dialog keeps returning until
     * an accepted time is chosen.
     */
    fun showTimePicker(cal: Calendar, isStartDate: Boolean) {
        val picker = TimePickerDialogFragment()
        todayCalendar?.let {
            picker.setTime(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE), false)
        }
        picker.setListener { hour: Int, minute: Int ->
            if (!isEditMode && viewModel.isTimeBefore(cal, hour, minute)) {
                if (isStartDate) {
                    showMessage(getString(R.string.submission_start_date_cant_be_current))
                } else {
                    showMessage(getString(R.string.submission_date_cant_be_current))
                }
                showTimePicker(cal, isStartDate)
                return@setListener
            }

            // Only hour and minute change here; the date comes from showDatePicker, and the
            // seconds and milliseconds stay at the values cal had when Calendar.getInstance
            // created it.
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)

            if (isStartDate) {
                binding.tvStartDateTime.text = DateUtils2.formatDateTime(cal.time.time)
            } else {
                binding.tvSubmissionDateTime.text = DateUtils2.formatDateTime(cal.time.time)
            }

            // The change-deadline link follows the deadline label and shows as soon as that label
            // has text.
            binding.tvChangeDeadline.visibility = if (binding.tvSubmissionDateTime.text.isNotEmpty()) View.VISIBLE else View.GONE

            // Stores the chosen calendar, so this field and the label above it refer to the same
            // object.
            if (isStartDate) startCalendar = cal else submissionCalendar = cal
        }

        picker.show(parentFragmentManager, TimePickerDialogFragment.TAG)
    }

    /**
     * Builds a new AssignmentDetail rather than editing the one passed in; the id is copied only
     * when assignmentDetail exists, which setUp allows only in edit mode. Attachments are not set
     * on it.
     */
    fun saveAssignment() {
        val homework = AssignmentDetail().apply {
            // pass existing id for edit mode
            assignmentDetail?.let { existing -> id = existing.id }

            topic = binding.etTopic.text.toString()
            submissionCalendar?.let { submissionDate = it.timeInMillis }
            startCalendar?.let { startDate = it.timeInMillis }

            // Empty notes become null, not an empty string.
            notes = if (binding.etNotes.text.isEmpty()) null else binding.etNotes.text.toString()

            // Each checkbox maps to the YES or NO value of AppConstants.YesNo.
            sendSms = (if (binding.cbSendSmsHomework.isChecked)
                AppConstants.YesNo.YES else AppConstants.YesNo.NO).value
            notifyAfterDeadline = (if (binding.cbSendSmsDeadline.isChecked)
                AppConstants.YesNo.YES else AppConstants.YesNo.NO).value
            lateSubmission = (if (binding.cbLateSubmission.isChecked)
                AppConstants.YesNo.YES else AppConstants.YesNo.NO).value

            selectedStudents = selectedStudentIds
            unselectedStudents = unselectedStudentIds
            // The selection mode is sent as 1 or 0 alongside both id lists, so the receiver can
            // tell which list defines the audience.
            allSelected = if (allStudentsSelected) 1 else 0
        }

        listener?.onAssignmentSaved(homework)
    }


    /** --- ActivityResults --- */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 130 carries the student-selection reply and 12345 the doodle editor's reply; any
        // other code is ignored, as is a result that is not RESULT_OK or has no data.
        super.onActivityResult(requestCode, resultCode, data)
        binding.etTopic.text?.toString()

        when (requestCode) {
            130 -> { // student selection result
                if (resultCode == Activity.RESULT_OK && data != null) {
                    allStudentsSelected = data.getBooleanExtra(
                        "EXTRA_IS_ALL_SELECTED", false)
                    // getIntegerArrayListExtra returns null for a missing extra, and
                    // updateStudentsCount copes with null lists.
                    selectedStudentIds = data.getIntegerArrayListExtra(
                        "EXTRA_SELECTED_ITEMS")
                    unselectedStudentIds = data.getIntegerArrayListExtra(
                        "EXTRA_UNSELECTED_ITEMS")

                    updateStudentsCount()
                }
            }

            12345 -> { // doodle editor result
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The editor must return EDITED_IMAGE_PATHS, since the non-null assertion
                    // throws otherwise; IS_MORE_IMAGES_REQUEST defaults to false when absent.
                    val editedImages = data.getParcelableArrayListExtra<SelectedFile>("EDITED_IMAGE_PATHS")!!
                    val isMoreRequested = data.getBooleanExtra("IS_MORE_IMAGES_REQUEST", false)

                    if (isMoreRequested) {
                        if (hasPermission(Manifest.permission.CAMERA)) {
                            val editedUris = ArrayList<Uri>()
                            editedImages.forEach {
                                val uri = it.uri
                                if (uri != null) {
                                    editedUris.add(uri)
                                }
                            }
                            // Counts what is already attached across all three adapters to size
                            // the next pick; with 3 images, 2 documents and 1 audio the limit is
                            // 20 − 6 = 14, and it never goes below 0.
                            val totalOtherFiles = (audioAdapter?.itemCount ?: 0) +
                                    (imageAdapter?.itemCount ?: 0) +
                                    (documentAdapter?.itemCount ?: 0)
                            val maxLimit = (20 - totalOtherFiles).coerceAtLeast(0)

                            val pickerConfig = FilePickerBuilder.instance
                                .setMaxCount(maxLimit)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .enableCameraSupport(true)
                                .setSelectedFiles(editedUris)
                                .sortDocumentsBy(SortingTypes.NONE)
                            // The edited images are passed as already selected, and this picker is
                            // launched against the activity, not this fragment.
                            pickerConfig.pickPhoto(requireActivity())
                        } else {
                            // Without the camera permission this asks through the photo use case
                            // with request 1008, so a grant leads onPermissionResult into
                            // launchPhotoPicker.
                            val permissionEnumList = viewModel.getPermissionEnumsList(Manifest.permission.CAMERA)
                            requestPermission(
                                PermissionUseCase.PhotoPermissionUseCase(1008, permissionEnumList)
                            )
                        }
                    } else {
                        // Every edited file is appended as a new image attachment with no
                        // duplicate check here, since addPickedImages filtered duplicates before
                        // the editor opened.
                        for (file in editedImages) {
                            imageAttachments?.add(FileUtils.createAttachment(file.path.toString(), requireContext()))
                        }
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Each granted use case retries the action that asked for it, and each denial shows a matching
     * message; the base class still gets every result afterward.
     */
    override fun onPermissionResult(permissionUseCase: PermissionUseCase) {
        when (permissionUseCase) {
            is PermissionUseCase.PhotoPermissionUseCase -> {
                if (permissionUseCase.isGranted) {
                    launchPhotoPicker()
                } else {
                    showMessage(getString(R.string.storage_permission_required))
                }
            }
            is PermissionUseCase.DocumentPermissionUseCase -> {
                if (permissionUseCase.isGranted) {
                    launchDocumentPicker()
                } else {
                    showMessage(getString(R.string.storage_permission_required))
                }
            }
            is PermissionUseCase.AudioPermissionUseCase -> {
                if (permissionUseCase.isGranted) {
                    showRecordingDialog()
                } else {
                    showMessage(getString(R.string.microphone_storage_permission_required))
                }
            }
            is PermissionUseCase.CameraPermissionUseCase -> {
                if (permissionUseCase.isGranted) {
                    openCamera()
                } else {
                    showMessage(getString(R.string.camera_permission_is_required))
                }
            }
            else -> {}
        }
        super.onPermissionResult(permissionUseCase)
    }

    /**
     * Chooses the list by the file type of the attachment's local path, checking image, then
     * document, then audio, and replaces the first entry with the same localPath through its
     * adapter; if nothing matches, nothing changes.
     */
    fun updateAttachmentItem(attachment: Attachment) {
        val url = viewModel.getAttachmentUrl(attachment.localPath)
        when {
            FileUtils.isImage(url) -> {
                imageAttachments?.let { list ->
                    val index = list.indexOfFirst { it.localPath == attachment.localPath }
                    if (index != -1) imageAdapter?.replaceAttachment(index, attachment)
                }
            }
            FileUtils.isDocument(url) -> {
                documentAttachments?.let { list ->
                    val index = list.indexOfFirst { it.localPath == attachment.localPath }
                    if (index != -1) documentAdapter?.replaceAttachment(index, attachment)
                }
            }
            FileUtils.isAudio(url) -> {
                audioAttachments?.let { list ->
                    val index = list.indexOfFirst { it.localPath == attachment.localPath }
                    if (index != -1) audioAdapter?.replaceAttachment(index, attachment)
                }
            }
        }
    }

    /**
     * Request code 12345 is the one onActivityResult handles for the edited images.
     */
    private fun openDoodleEditor(filePath: ArrayList<SelectedFile>) {
        val intent = Intent(requireContext(), DoodleActivity::class.java).apply {
            putParcelableArrayListExtra("FILE_PATHS_LIST", filePath)
        }
        startActivityForResult(intent, 12345)
    }


    /** Returns all attachments (images, audio and documents). */
    fun getAllAttachments(): ArrayList<Attachment> {
        // Images, then audio, then documents; the list is new but its elements are the same
        // Attachment objects the adapters display.
        val list = ArrayList<Attachment>()
        imageAttachments?.let { list.addAll(it) }
        audioAttachments?.let { list.addAll(it) }
        documentAttachments?.let { list.addAll(it) }
        return list
    }

    /** Returns the local paths of all attachments with blank URLs. */
    fun getAllBlankUrlLocalPaths(): ArrayList<String> {
        // Uses the same image, audio, document order as getAllAttachments, so local files not yet
        // uploaded can be found by their paths.
        val all = ArrayList<String>()
        all += getBlankUrlLocalPaths(imageAttachments)
        all += getBlankUrlLocalPaths(audioAttachments)
        all += getBlankUrlLocalPaths(documentAttachments)
        return all
    }


    companion object {
        val TAG: String = AssignmentEditFragment::class.java.simpleName

        /**
         * The argument keys match the ones setUp reads back; the detail is stored in every case
         * but is read only when isEdit is true.
         */
        @JvmStatic
        fun createInstance(
            detail: AssignmentDetail?,
            batchCode: String?,
            isEdit: Boolean,
            totalStudents: Int,
            batchId: Int
        ) = AssignmentEditFragment().apply {
            arguments = Bundle().apply {
                putParcelable("PARAM_HOMEWORK", detail)
                putString("PARAM_BATCH_CODE", batchCode)
                putBoolean("PARAM_EDIT", isEdit)
                putInt("PARAM_BATCH_ID", batchId)
                putInt("PARAM_TOTAL_STUDENTS",totalStudents)
            }
        }
    }

    /**
     * Implemented by the host context; onAttach enforces it, and saveAssignment is its only caller
     * here.
     */
    interface OnAssignmentSaveListener {
        fun onAssignmentSaved(homework: AssignmentDetail)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement OnAssignmentSaveListener throws
        // immediately, so a host without it fails at attach time and not at save.
        if (context is OnAssignmentSaveListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Steps run in a fixed order: the lists must exist before populateFromAssignment fills them,
     * and the calendars and labels are set before edit data overwrites them. The SMS checkbox is
     * then set from the data manager's setting after population.
     */
    override fun setUp(view: View) {
        // Read args
        arguments?.let {
            isEditMode = it.getBoolean("PARAM_EDIT")
            totalStudents = it.getInt("PARAM_TOTAL_STUDENTS")
            if (isEditMode) {
                assignmentDetail = it.getParcelable("PARAM_HOMEWORK")
            }
            batchCode = it.getString("PARAM_BATCH_CODE")
            batchId = it.getInt("PARAM_BATCH_ID")
            viewModel.setBatchCode(batchId.toString())
        }

        // Init calendars
        submissionCalendar = Calendar.getInstance().apply {
            // The default deadline is 24 hours and 10 minutes from now; opened at 09:00, it reads
            // 09:10 the next day.
            add(Calendar.MINUTE, 10)
            add(Calendar.HOUR_OF_DAY, 24)
        }
        startCalendar = Calendar.getInstance().apply {
            // The default start is 5 minutes from now, so in a new DIY assignment it falls before
            // the default deadline.
            add(Calendar.MINUTE, 5)
        }
        todayCalendar = Calendar.getInstance()

        // Header text
        submissionCalendar?.time?.let { binding.tvSubmissionDateTime.text = DateUtils2.formatDateTime(it.time) }
        startCalendar?.time?.let { binding.tvStartDateTime.text = DateUtils2.formatDateTime(it.time) }

        // Disable nested scrolling for the notes field and attachment lists
        binding.etNotes.movementMethod = ScrollingMovementMethod()
        setNestedScrollingEnabled(binding.etNotes, false)
        setNestedScrollingEnabled(binding.rvAttachmentsPhotos,false)
        setNestedScrollingEnabled(binding.rvAttachmentsDocs,false)
        setNestedScrollingEnabled(binding.rvAttachmentsAudio,false)

        // List
        setupRecyclerViews()

        // Students count label
        updateStudentsCount()

        // Attachment bottom sheet
        setupAttachmentSheet()

        // Populate if edit
        if (isEditMode) {
            populateFromAssignment()
        }

        // Start date fields only for DIY orgs
        binding.llStartDateTime.visibility = toVisibleOrGone(viewModel.isDiyOrg())
        binding.tvStartDateLabel.visibility = toVisibleOrGone(viewModel.isDiyOrg())
        binding.cbSendSmsHomework.isChecked = isYes(viewModel.getDataManager().sendSmsEnabled)

        bindClickListeners()
    }

    /**
     * All mode with 30 students and 4 unselected shows "26 students", and with none unselected
     * shows all students; selected mode shows all students only when the selected count equals
     * totalStudents, otherwise that count. The label is always made visible.
     */
    fun updateStudentsCount() {
        binding.tvSelected.visibility = View.VISIBLE
        if (allStudentsSelected) {
            if (unselectedStudentIds != null && unselectedStudentIds!!.size > 0) {
                binding.tvSelected.text = (totalStudents - unselectedStudentIds!!.size).toString() + " " + getString(R.string.text_students)
            } else {
                binding.tvSelected.setText(R.string.all_students)
            }
        } else {
            if (selectedStudentIds != null && selectedStudentIds!!.size == totalStudents) {
                binding.tvSelected.setText(R.string.all_students)
            } else {
                binding.tvSelected.text = selectedStudentIds?.size.toString() + " " + getString(R.string.text_students)
            }
        }
    }

    /**
     * Runs only in edit mode, after setupRecyclerViews. A date of -1 means unset and keeps the
     * default; a past deadline also moves todayCalendar back to it so the pickers can still reach
     * that day.
     */
    fun populateFromAssignment() {
        assignmentDetail?.let { detail ->
            binding.etTopic.setText(detail.topic ?: "")
            binding.etNotes.setText(detail.notes ?: "")

            if (detail.submissionDate != -1L) {
                submissionCalendar?.timeInMillis = detail.submissionDate
                if (detail.submissionDate < System.currentTimeMillis()) {
                    todayCalendar?.timeInMillis = detail.submissionDate
                }
            }
            if (detail.startDate != -1L) {
                startCalendar?.timeInMillis = detail.startDate
            }

            submissionCalendar?.time?.let {
                binding.tvSubmissionDateTime.text = DateUtils2.formatDateTime(it.time)
            }
            startCalendar?.time?.let {
                binding.tvStartDateTime.text = DateUtils2.formatDateTime(it.time)
            }

            binding.tvChangeDeadline.visibility =
                toVisibleOrGone(binding.tvSubmissionDateTime.text.isNotEmpty())

            // Replaces the count given in the arguments, so later label updates use the batch size
            // stored on the assignment.
            totalStudents = detail.totalStudentsInBatch

            // Selection state
            if (isYes(assignmentDetail?.allSelected)) {
                allStudentsSelected = true
                if (detail.unselectedStudents != null) {
                    if (detail.unselectedStudents!!.size > 0) {
                        val size = detail.unselectedStudents!!.size
                        binding.tvSelected.visibility = View.VISIBLE
                        binding.tvSelected.text = (totalStudents - size).toString() + " " + getString(R.string.text_students)
                    } else {
                        binding.tvSelected.visibility = View.VISIBLE
                        binding.tvSelected.setText(R.string.all_students)
                    }
                } else {
                    binding.tvSelected.visibility = View.VISIBLE
                    binding.tvSelected.setText(R.string.all_students)
                }
            } else {
                allStudentsSelected = false
                // In selected mode the label shows selected minus unselected; 5 selected and 0
                // unselected gives "5 students", and a null list counts as 0.
                val unselected = if (detail.unselectedStudents != null) {
                    if (detail.unselectedStudents!!.size > 0) detail.unselectedStudents!!.size else 0
                } else 0
                val selected = if (detail.selectedStudents != null) {
                    if (detail.selectedStudents!!.size > 0) detail.selectedStudents!!.size else 0
                } else 0
                binding.tvSelected.visibility = View.VISIBLE
                binding.tvSelected.text = (selected - unselected).toString() + " " + getString(R.string.text_students)
            }

            selectedStudentIds = detail.selectedStudents
            unselectedStudentIds = detail.unselectedStudents

            // Attachments
            detail.attachments?.let { attachments ->
                attachments.forEach { attachment ->
                    val urlOrPath = viewModel.getAttachmentUrl(attachment.url)
                    // Sorted by the type of the resolved url: image, then document, and anything
                    // else goes to audio.
                    when {
                        FileUtils.isImage(urlOrPath) -> imageAttachments?.add(attachment)
                        FileUtils.isDocument(urlOrPath) -> documentAttachments?.add(attachment)
                        else -> audioAttachments?.add(attachment)
                    }
                }

                attachmentsLoaded = true
                imageAdapter?.notifyDataSetChanged()
                documentAdapter?.notifyDataSetChanged()
                audioAdapter?.notifyDataSetChanged()
                val images = imageAdapter
                val docs = documentAdapter
                val audio = audioAdapter
                if (images != null && docs != null && audio != null) {
                    // The count is reset to the total across the three adapters, so it includes
                    // every loaded attachment.
                    attachmentCount = images.itemCount + docs.itemCount + audio.itemCount
                }
            }

            // Toggles
            if (detail.notifyAfterDeadline != -1) {
                // A value of -1 leaves the checkbox as it is, and any other value checks it only
                // when it equals YES.
                binding.cbSendSmsDeadline.isChecked =
                    detail.notifyAfterDeadline == AppConstants.YesNo.YES.value
            }
            if (detail.lateSubmission != -1) {
                binding.cbLateSubmission.isChecked =
                    detail.lateSubmission == AppConstants.YesNo.YES.value
            }

            if (detail.sendSms != -1) {
                binding.cbSendSmsHomework.isChecked =
                    detail.sendSms == AppConstants.YesNo.YES.value
            }

            // The done button is relabeled to the save-changes text so the edit screen reads
            // differently from the create screen.
            binding.btnDone.setText(R.string.save_changes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created before initViewModelAndPicker runs, and both are in place before
        // setUp needs them.
        _binding = FragmentAssignmentEditBinding.inflate(inflater, container, false)
        val root = binding.root

        initViewModelAndPicker()

        return root
    }

    private fun bindClickListeners() {
        // Tapping a label flips its checkbox, giving a larger touch target for the same setting.
        binding.tvLateSubmission.setOnClickListener {
            binding.cbLateSubmission.isChecked = !binding.cbLateSubmission.isChecked
        }
        binding.tvSendSmsDeadline.setOnClickListener {
            binding.cbSendSmsDeadline.isChecked = !binding.cbSendSmsDeadline.isChecked
        }
        binding.tvSendSmsHomework.setOnClickListener {
            binding.cbSendSmsHomework.isChecked = !binding.cbSendSmsHomework.isChecked
        }

        // The row and the label both open the picker; false edits the deadline and true edits the
        // start.
        binding.llDateTime.setOnClickListener { showDatePicker(false) }
        binding.tvSubmissionDateTime.setOnClickListener { showDatePicker(false) }
        binding.llStartDateTime.setOnClickListener { showDatePicker(true) }
        binding.tvStartDateTime.setOnClickListener { showDatePicker(true) }

        binding.ivAddRecipient.setOnClickListener { openStudentSelection() }
        binding.llStudents.setOnClickListener { openStudentSelection() }

        binding.llAttach.setOnClickListener { showAttachmentOptions() }

        binding.ivInfoLate.setOnClickListener { showInfoSheet() }

        binding.btnDone.setOnClickListener { onSaveClick() }
    }
    /**
     * Set to true once the attachments of an existing assignment have been sorted into the lists.
     */
    private var attachmentsLoaded: Boolean = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Clear binding
        _binding = null
    }

    fun showInfoSheet() {
        // A new sheet is built on every tap, and its only action is cancel.
        val sheet = BottomSheetDialog(baseActivity)
        val sheetBinding = BottomSheetLateSubmissionBinding.inflate(layoutInflater)
        val view = sheetBinding.root

        sheetBinding.tvCancel.setOnClickListener { sheet.dismiss() }
        sheet.setContentView(view)
        sheet.show()
    }

    /** --- Date picker --- */
    fun showDatePicker(isStartDate: Boolean) {
        clearFocusAndHideKeyboard()
        // Each opening works on a fresh calendar, so a cancelled date or time picker leaves the
        // stored field untouched.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialogFragment()
        todayCalendar?.let {
            dialog.setDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
            // Days before todayCalendar cannot be picked; that is normally today, but in edit mode
            // it can be an earlier deadline date.
            dialog.setMinDate(it.timeInMillis)
        }

        dialog.setListener { year: Int, month: Int, day: Int ->
            calendar.set(Calendar.YEAR, year)
            // The month goes straight into Calendar.MONTH, matching the zero-based value passed to
            // setDate above.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            showTimePicker(calendar, isStartDate)
        }

        // The field is replaced by this new calendar only once a time is chosen in the time
        // picker. Until then, the field keeps its previous value.

        dialog.show(parentFragmentManager, DatePickerDialogFragment.TAG)
    }

}
