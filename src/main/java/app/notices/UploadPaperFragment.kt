/*
 * Runs the question-paper step of a practice-test form. The user attaches up to 10 files of one
 * kind and enters the question count, the marks for a correct answer and the marks for an
 * incorrect answer. Attachments live in two lists, `documents` and `images`, which
 * setupAttachmentList creates. Camera shots and the picker's first callback fill `documents`, and
 * the picker's last callback fills `images`. Each change goes to the AttachmentAdapter, the
 * heading count and the host Listener. Text watchers on the three fields add sign prefixes,
 * recompute max marks as questions × correct marks and report each parsed value to the host.
 * updateSaveButton refreshes the save button's look after each change, while a click runs the full
 * check in onSaveClicked and calls onFormValidated only when that check passes.
 */
package app.notices

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.FileUtils
import app.ui.binding.PracticeTestQuestionPaperBinding
import app.picker.PickerUtil
import app.common.isNotEmpty
import java.io.File
import java.util.Calendar

/**
 * Also listens to OptionsBottomSheet. Its first, second and third options start the camera, the
 * document picker and the photo picker. Each option first tracks an event and, where needed, asks
 * for a permission.
 */
class UploadPaperFragment : BaseFragment(), OptionsBottomSheet.OptionsListener {
    /**
     * The host activity implements this, as onAttach checks. Every field change and every passing
     * save click is reported through it, so the host holds the form's values.
     */
    interface Listener {
        fun onQuestionsChanged(questions: Int)
        fun onAttachmentsChanged(attachments: ArrayList<Attachment>)
        fun onCorrectMarksChanged(correctMarks: Double)
        fun onIncorrectMarksChanged(incorrectMarks: Double)
        fun onTotalMarksChanged(totalMarks: Double)

        fun onFormValidated()
    }

    private var listener: Listener? = null
    /**
     * Null until setupAttachmentList creates both lists, and methods that need the lists return
     * early or skip while they are null. Filled from the picker's last callback and, in edit mode,
     * by attachments whose extension FileUtils.isDocument accepts.
     */
    private var images: ArrayList<Attachment>? = null
    /**
     * Filled by camera shots, by the picker's first callback and, in edit mode, by attachments
     * whose extension FileUtils.isImage accepts.
     */
    private var documents: ArrayList<Attachment>? = null
    /**
     * Tells the removal handler which list is current. It is true after handleDocuments or after
     * loading an image attachment in edit mode, and false after handleImages. Only the current
     * list's emptying shows the hint again.
     */
    private var documentMode = false

    /**
     * Parsed from the correct-marks field without its "+", and null when that text is not a
     * number. onSaveClicked rejects exactly 0.0, but a null value passes its check.
     */
    private var positiveMarks: Double? = null
    /**
     * Correct-marks text with its leading "+" removed. The question-count watcher reads it to
     * recompute max marks.
     */
    private var positiveMarksText: String? = null

    /**
     * Output target of the last camera launch. It is kept so onActivityResult can add the photo
     * or, above Android Q, delete the unused MediaStore row.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Set only on Android Q and below. Above Q it is null and the photo is reached through
     * cameraImageUri.
     */
    private var cameraImageFile: File? = null
    private var attachmentAdapter: AttachmentAdapter? = null
    private lateinit var viewModel: NoticeViewModel
    private lateinit var binding: PracticeTestQuestionPaperBinding
    private lateinit var pickerUtil: PickerUtil
    private var isEdit = false
    private var batch: BatchBaseModel? = null
    private var attachments: ArrayList<Attachment>? = null
    /**
     * Set to the number of edit-mode attachments, reset to 0 before each picker launch when not
     * editing, and lowered on removal.
     */
    private var uploadedCount = 0
    /**
     * These start at the INVALID flag value. onCreate overwrites them from the arguments whenever
     * a Bundle is present.
     */
    private var correctMarks = AppConstants.YesNoFlag.INVALID.value.toDouble()
    private var incorrectMarks = AppConstants.YesNoFlag.INVALID.value.toDouble()
    private var totalQuestions = AppConstants.YesNoFlag.INVALID.value
    /**
     * Record whether the field was empty just before the current edit; beforeTextChanged sets
     * them. afterTextChanged uses them to add the sign prefix to the first character.
     */
    private var correctMarksEmpty = true
    private var incorrectMarksEmpty = true

    private fun clearAdapterSelection() {
        attachmentAdapter?.setSelectable(true)
    }

    /**
     * Called by the picker's last callback. It clears documentMode and merges into `images`,
     * keeping only URIs whose extension FileUtils.isDocument accepts.
     */
    private fun handleImages(imageUris: ArrayList<Uri>) {
        documentMode = false
        mergeAttachments(imageUris, images)
    }

    /**
     * Called by the picker's first callback. It sets documentMode and merges into `documents`,
     * keeping only URIs whose extension FileUtils.isImage accepts.
     */
    private fun handleDocuments(imageUris: ArrayList<Uri>) {
        documentMode = true
        mergeAttachments(imageUris, documents)
    }

    /**
     * Reconciles a fresh pick with the target list. A local attachment picked again stays and
     * leaves the new set, and a local one not picked again is removed. Attachments with an empty
     * localPath are always kept. Example: list [A(u1), B(u2), C(no local path)] and pick u1, u3
     * give A kept, B removed, C kept and u3 added, so 3 entries.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun mergeAttachments(uris: ArrayList<Uri>?, strings: ArrayList<Attachment>?) {
        // A set, so a URI picked twice in one batch becomes one attachment.
        val set: MutableSet<Uri> = HashSet()
        if (uris != null) {
            for (uri in uris) {
                // A file name without a dot has no extension and is skipped. The extension starts
                // at the last dot, so "paper.v2.pdf" yields ".pdf".
                val path = FileUtils.getFileName(requireContext(), uri.toString())!!
                val ext = if (path.contains(".")) path.substring(path.lastIndexOf(".")) else ""
                if (documentMode) {
                    if (FileUtils.isImage(ext)) {
                        set.add(uri)
                    }
                } else {
                    if (FileUtils.isDocument(ext)) {
                        set.add(uri)
                    }
                }
            }
        }

        val list = ArrayList<Attachment>()
        if (strings != null) {
            for (attachment in strings) {
                if (attachment.localPath.isNotEmpty()) {
                    if (set.contains(attachment.pathUri)) {
                        set.remove(attachment.pathUri)
                    } else {
                        list.add(attachment)
                    }
                }
            }
        }

        // Stale entries are removed before the cap check, so they are gone even when the merge is
        // refused below.
        strings?.removeAll(list)
        if (strings != null) {
            // The cap counts kept entries plus new URIs. For example, 8 kept and 3 new make 11, so
            // nothing new is added and adding is disabled.
            if (strings.size + set.size > 10) {
                showMaxFilesLimit()
                return
            } else {
                binding!!.disableAddFiles.visibility = View.GONE
                binding!!.addFilesLayout.visibility = View.VISIBLE
            }
        }
        // New URIs are added in HashSet order, which need not match the order they were picked in.
        for (uri in set) {
            strings?.add(FileUtils.createAttachment(uri.toString(), requireContext()))
        }
        if (strings != null) {
            binding!!.tvUserHintMessage.visibility = View.GONE
            attachmentAdapter?.updateAttachments(strings)
            // The picker answers through its launchers, not onActivityResult: the count and the
            // host are told of the picked files here.
            binding!!.tvHeadingFileCount.text = resources.getQuantityString(R.plurals.x_question_paper, strings.size, strings.size)
            listener?.onAttachmentsChanged(strings)
            updateSaveButton()
        }
    }

    /**
     * Full check on the save click, which flags each missing field in red. Only when question
     * count, correct marks, max marks and at least one attachment are present and positiveMarks is
     * not 0.0 does it turn the button blue, call onFormValidated and track the edit or create
     * event.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onSaveClicked(view: View) {
        // The toast only warns; the checks below still run.
        if (images != null || documents != null) {
            if (images?.size == 0 && documents?.size == 0) {
                showToast(getString(R.string.please_select_one_attachment))
            }
        }

        if (binding!!.noOfQue.text.toString().isNotEmpty()) {
            binding!!.noQueError.visibility = View.GONE
            binding!!.llNoOfQuestions.background =
                context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
        } else {
            showToast(getString(R.string.please_fill_no_of_questions))
            binding!!.noQueError.visibility = View.VISIBLE
            binding!!.llNoOfQuestions.background =
                context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
        }

        // Correct marks are flagged as empty only when the question count is filled. A typed "+0"
        // gives positiveMarks 0.0 and is flagged by the next branch.
        if (binding!!.etCorrectMarks.text.toString()
                .isEmpty() && isNotEmpty(binding!!.noOfQue.text.toString())
        ) {
            binding!!.correctMarksError.visibility = View.VISIBLE
            binding!!.llCorrectMarks.background =
                context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
        } else if (positiveMarks == 0.0) {
            binding!!.correctMarksError.visibility = View.VISIBLE
            binding!!.llCorrectMarks.background =
                context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
        } else {
            binding!!.correctMarksError.visibility = View.GONE
            binding!!.llCorrectMarks.background =
                context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
        }

        // Without both lists the button look stays as it was.
        if (documents == null || images == null) return
        if (isNotEmpty(binding!!.noOfQue.text.toString()) &&
            isNotEmpty(binding!!.etCorrectMarks.text.toString()) &&
            isNotEmpty(binding!!.tvSetMaxMarks.text.toString()) &&
            (documents?.size!! > 0 || images?.size!! > 0) && positiveMarks != 0.0
        ) {
            binding!!.bDone.background =
                context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
            listener?.onFormValidated()
            if (isEdit) {
                trackEvent("batch_dpp_edit_save_paper")
            } else {
                trackEvent("batch_dpp_save_paper")
            }
        } else {
            binding!!.bDone.background =
                context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
        }
    }

    /**
     * Opened by the second sheet option. Its cap checks `images`, the list handleImages fills from
     * the picker's document callback. At 10 entries it disables adding instead of opening the
     * picker.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun openDocumentPicker() {
        val list = images ?: return
        if (list.size >= 10) {
            showMaxFilesLimit()
        } else {
            binding!!.disableAddFiles.visibility = View.GONE
            binding!!.addFilesLayout.visibility = View.VISIBLE
            // In create mode the counter starts again for each pick. In edit mode it keeps
            // counting from the loaded attachments.
            if (!isEdit) {
                uploadedCount = 0
            }
            pickerUtil.launchPicker("document", true)
        }
    }

    /**
     * Opened by the third sheet option. It caps on `documents`, which handleDocuments fills from
     * the picker's photo callback.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun openPhotoPicker() {
        val list = documents ?: return
        if (list.size >= 10) {
            showMaxFilesLimit()
        } else {
            binding!!.disableAddFiles.visibility = View.GONE
            binding!!.addFilesLayout.visibility = View.VISIBLE
            if (!isEdit) {
                uploadedCount = 0
            }
            pickerUtil.launchPicker("photo", true)
        }
    }

    /**
     * Fills the form from the edit arguments. The text watchers are already attached when
     * onViewCreated calls this, so each setText runs them. The question count is set first so the
     * correct-marks watcher finds it. Example: 25 questions and 4.0 marks give max marks "100.0",
     * and the correct-marks field shows "+4.0".
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun populateEditFields() {
        binding!!.noOfQue.setText(totalQuestions.toString())
        binding!!.etCorrectMarks.setText(correctMarks.toString())
        binding!!.etInCorrectMarks.setText(incorrectMarks.toString())
        binding!!.tvSetMaxMarks.setText((correctMarks * totalQuestions).toString())
        binding!!.tvHeadingFileCount.text =
            attachments?.size?.let {
                resources.getQuantityString(
                    R.plurals.x_question_paper,
                    it, it
                )
            }
        binding!!.tvUserHintMessage.visibility = View.GONE

        // Attachments are split by the extension of their url. One that matches neither kind lands
        // in no list but is still counted in uploadedCount.
        if (attachments != null) {
            for (attachment in attachments!!) {
                val ext = FileUtils.getFileExtension(attachment.url)
                if (FileUtils.isImage(ext)) {
                    documentMode = true
                    documents!!.add(attachment)
                    attachmentAdapter?.updateAttachments(documents!!)
                } else if (FileUtils.isDocument(ext)) {
                    images!!.add(attachment)
                    attachmentAdapter?.updateAttachments(images!!)
                }
            }
            uploadedCount = attachments!!.size
        }
        updateSaveButton()
    }

    /**
     * Creates both lists, so it must run before anything that dereferences them, including
     * populateEditFields. The adapter gets the batch code, or an empty one when there is no batch
     * or no code.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupAttachmentList() {
        binding!!.rvAttachmentList.setHasFixedSize(true)
        binding!!.rvAttachmentList.layoutManager = LinearLayoutManager(getBaseActivity())
        documents = ArrayList()
        images = ArrayList()

        if (batch != null && batch!!.batchCode != null) {
            attachmentAdapter = AttachmentAdapter(getBaseActivity(), ArrayList(), batch!!.batchCode!!)
        } else {
            attachmentAdapter = AttachmentAdapter(getBaseActivity(), ArrayList(), "")
        }

        binding!!.rvAttachmentList.adapter = attachmentAdapter
        attachmentAdapter?.setListener(object : AttachmentAdapter.AttachmentListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onAttachmentSelected(attachment: Attachment) {
                // Both lists are tried in turn; remove leaves a list unchanged when it lacks the
                // attachment.
                val documentList = documents
                if (documentList != null) {
                    if (documentList.size > 0) {
                        documentList.remove(attachment)
                        uploadedCount--
                        attachmentAdapter?.notifyDataSetChanged()
                        binding!!.tvHeadingFileCount.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                documentList.size, documentList.size
                            )

                        listener?.onAttachmentsChanged(documentList)
                        updateSaveButton()
                        binding!!.disableAddFiles.visibility = View.GONE
                        binding!!.addFilesLayout.visibility = View.VISIBLE
                    }
                    // Only the current mode's list, once empty, brings back the hint and greys the
                    // button.
                    if (documentList.size == 0 && documentMode) {
                        binding!!.tvHeadingFileCount.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                documentList.size, documentList.size
                            )

                        binding!!.tvUserHintMessage.visibility = View.VISIBLE
                        binding!!.bDone.background =
                            context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
                        binding!!.disableAddFiles.visibility = View.GONE
                        binding!!.addFilesLayout.visibility = View.VISIBLE
                    }
                }
                val imageList = images
                if (imageList != null) {
                    if (imageList.size > 0) {
                        imageList.remove(attachment)
                        attachmentAdapter?.notifyDataSetChanged()
                        uploadedCount--
                        binding!!.tvHeadingFileCount.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                imageList.size, imageList.size
                            )

                        listener?.onAttachmentsChanged(imageList)
                        updateSaveButton()
                        binding!!.disableAddFiles.visibility = View.GONE
                        binding!!.addFilesLayout.visibility = View.VISIBLE
                    }
                    if (imageList.size == 0 && !documentMode) {
                        binding!!.tvHeadingFileCount.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                imageList.size, imageList.size
                            )

                        binding!!.tvUserHintMessage.visibility = View.VISIBLE
                        binding!!.bDone.background =
                            context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
                        binding!!.disableAddFiles.visibility = View.GONE
                        binding!!.addFilesLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onItemClicked() {
                clearAdapterSelection()
            }
        })
    }

    /**
     * Runs first in onCreateView: injection, then the root view, then the picker, all before the
     * view model exists. The picker's first callback routes to handleDocuments, its last to
     * handleImages, and the two middle ones do nothing.
     */
    private fun initPicker(v: View) {
        getActivityInjector().injectUploadPaperFragment(this)

        setRootView(v as ViewGroup)

        pickerUtil = PickerUtil(
            requireContext(),
            10,
            this,
            { imageUris -> handleDocuments(ArrayList(imageUris)) },
            {},
            {},
            { documentUris -> handleImages(ArrayList(documentUris)) }
        )
    }

    /**
     * The tracked event name depends on edit mode; the options sheet opens either way.
     */
    private fun onAddFileClick(view: View) {
        if (isEdit) {
            trackEvent("batch_dpp_edit_files_added")
        } else {
            trackEvent("batch_dpp_add_file")
        }
        showUploadBottomSheet()
    }

    /**
     * The disabled add-files view only repeats the limit toast.
     */
    private fun onMaxFilesClick(view: View) {
        showToast(getString(R.string.max_10_files_can_be_added))
    }

    /**
     * Collapses the attachment list, and showSecondTab expands it again. Each call swaps which
     * toggle button is visible.
     */
    private fun showFirstTab(view: View) {
        binding!!.collapsingButtonHide.visibility = View.VISIBLE
        binding!!.collapsingButtonShow.visibility = View.GONE
        binding!!.rvAttachmentList.visibility = View.GONE
    }

    private fun showSecondTab(view: View) {
        binding!!.collapsingButtonHide.visibility = View.GONE
        binding!!.collapsingButtonShow.visibility = View.VISIBLE
        binding!!.rvAttachmentList.visibility = View.VISIBLE
    }

    /**
     * Creates the output location for a camera shot and starts the capture with request code 1234,
     * which onActivityResult matches. The name joins the current date and time with the
     * comma_separated_full_date_time format.
     */
    private fun launchCamera() {
        val calendar = Calendar.getInstance()
        val date = calendar.time

        val imageFileName = String.format(
            getString(R.string.comma_separated_full_date_time),
            DateUtils2.formatDate(date.time, DateUtils2.DATE_FORMAT),
            DateUtils2.formatDate(date.time, DateUtils2.timeFormat)
        )

        val storageDir: File?
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            storageDir = Environment.getExternalStorageDirectory()
            cameraImageFile = File(storageDir, "practiceTest $imageFileName.png")
        } else {
            cameraImageFile = null
        }

        val imageFile = cameraImageFile
        val itemUri: Uri?
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            itemUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else if (imageFile != null) {
            itemUri = FileProvider.getUriForFile(
                requireContext(),
                resources.getString(R.string.valmera_provider_authority),
                imageFile
            )
        } else {
            itemUri = null
        }
        cameraImageUri = itemUri

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The grant flags let the camera app write to the URI it is handed.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        startActivityForResult(cameraIntent, 1234)
    }

    /**
     * Refreshes only the button background, from the field texts and the list sizes. Unlike
     * onSaveClicked, it ignores positiveMarks and tells the host nothing.
     */
    private fun updateSaveButton() {
        if (documents == null || images == null) return
        if (isNotEmpty(binding!!.noOfQue.text.toString()) &&
            isNotEmpty(binding!!.etCorrectMarks.text.toString()) &&
            isNotEmpty(binding!!.tvSetMaxMarks.text.toString()) &&
            (documents!!.size > 0 || images!!.size > 0)
        ) {
            binding!!.bDone.background =
                context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
        } else {
            binding!!.bDone.background =
                context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
        }
    }

    /**
     * Swaps the add-files view for disableAddFiles, whose click only shows this toast again.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showMaxFilesLimit() {
        binding!!.disableAddFiles.visibility = View.VISIBLE
        binding!!.addFilesLayout.visibility = View.GONE
        showToast(getString(R.string.max_10_files_can_be_added))
    }

    /**
     * Called at the end of onViewCreated, so the handler is attached only after the fields and
     * lists are set up.
     */
    fun setupSaveButton() {
        binding!!.bDone.setOnClickListener { v -> onSaveClicked(v) }
    }

    /**
     * Without the permission it asks with code 1234. onPermissionResult launches the camera once
     * that is granted; a denial does nothing.
     */
    fun openCamera() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            askPermissions(1234, *viewModel.getPermissionEnums(Manifest.permission.CAMERA))
        }
    }

    /**
     * Adds the batch id and name when there is a batch, the upload medium when given, and the
     * tutor id for tutor users. Any exception while building or sending is logged and swallowed,
     * and the caller carries on.
     */
    fun trackEvent(event: String, mode: String? = null) {
        try {
            val attributes = HashMap<String, Any>()
            if (batch != null) {
                attributes["batch_id"] = batch!!.batchId
                attributes["batch_name"] = batch!!.name.orEmpty()
            }
            if (mode != null) {
                attributes["file_upload_medium"] = mode
            }
            if (viewModel.isCurrentUserTutor()) {
                attributes["tutor_id"] = viewModel.dataManager.tutorId
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent(event, attributes, requireContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Handles the camera result. On success the photo joins `documents` unless it would be the
     * 11th. When a capture above Q fails or is cancelled, the inserted MediaStore row is deleted.
     * For any request it then refreshes the heading count, the host and the add-files cap from the
     * lists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "resultCode : $resultCode")
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // Mirrors launchCamera: the MediaStore URI above Q, and a file URI built from
            // cameraImageFile at or below Q.
            val uri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                cameraImageUri
            } else {
                cameraImageFile?.let { Uri.fromFile(it) }
            }

            if (documents != null) {
                // With 10 entries already, 10 + 1 > 10 refuses the shot.
                if (documents!!.size + 1 > 10) {
                    showMaxFilesLimit()
                    return
                } else {
                    binding!!.disableAddFiles.visibility = View.GONE
                    binding!!.addFilesLayout.visibility = View.VISIBLE
                }
            }

            documents?.add(FileUtils.createAttachment(uri.toString(), requireContext()))
            if (documents != null) {
                binding!!.tvUserHintMessage.visibility = View.GONE
                attachmentAdapter?.updateAttachments(documents!!)
            }
        } else if (requestCode == 1234 && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            cameraImageUri?.let { requireContext().contentResolver.delete(it, null, null) }
            cameraImageUri = null
        }

        // images is checked before documents, so when both have entries the count and the host
        // reflect images.
        if (documents != null && images != null) {
            if (images!!.size > 0) {
                binding!!.tvHeadingFileCount.text =
                    images?.size?.let {
                        resources.getQuantityString(
                            R.plurals.x_question_paper,
                            it, it
                        )
                    }

                listener?.onAttachmentsChanged(images!!)
            } else if (documents!!.size > 0) {
                binding!!.tvHeadingFileCount.text =
                    documents?.size?.let {
                        resources.getQuantityString(
                            R.plurals.x_question_paper,
                            it, it
                        )
                    }

                listener?.onAttachmentsChanged(documents!!)
            }
            // Adding is disabled once either list reaches 10 entries.
            if (images!!.size >= 10) {
                binding!!.disableAddFiles.visibility = View.VISIBLE
                binding!!.addFilesLayout.visibility = View.GONE
            } else if (documents!!.size >= 10) {
                binding!!.disableAddFiles.visibility = View.VISIBLE
                binding!!.addFilesLayout.visibility = View.GONE
            } else {
                binding!!.disableAddFiles.visibility = View.GONE
                binding!!.addFilesLayout.visibility = View.VISIBLE
            }
        }
        updateSaveButton()
    }

    /**
     * Only granted results act; a denial leaves the form as it was.
     */
    override fun onPermissionResult(requestCode: Int, granted: Boolean) {
        super.onPermissionResult(requestCode, granted)
        if (granted) {
            // Request codes are the ones passed when the permissions were asked for
            when (requestCode) {
                1234 -> launchCamera()
                2134 -> openPhotoPicker()
                3124 -> openDocumentPicker()
                4123 -> attachmentAdapter?.setSelectable(true)
            }
        }
    }

    /**
     * The host must implement Listener. Any other host makes attaching throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Swaps in an updated copy of a local image attachment, and only image extensions are handled.
     * It searches `documents` when that list has entries, otherwise `images`, matching on
     * localPath and stopping at the first match. An attachment found in neither list leaves the
     * adapter untouched.
     */
    fun refreshAttachment(attachment: Attachment) {
        val path: String = attachment.localPath
        val ext: String = if (path.contains(".")) path.substring(path.lastIndexOf(".")) else ""
        if (FileUtils.isImage(ext)) {
            if (documents == null || images == null) return
            if (documents!!.size > 0) {
                for (i in documents!!.indices) {
                    val item = documents!![i]
                    if (item.localPath == attachment.localPath) {
                        attachmentAdapter?.replaceAttachment(i, attachment)
                        return
                    }
                }
            } else if (images!!.size > 0) {
                for (i in images!!.indices) {
                    val item = images!![i]
                    if (item.localPath == attachment.localPath) {
                        attachmentAdapter?.replaceAttachment(i, attachment)
                        return
                    }
                }
            }
        }
    }

    /**
     * Wires the clicks, the list and the text watchers, then either loads edit data or sets
     * default marks. The watchers must be attached before populateEditFields or the default
     * setText calls, since those rely on them to add sign prefixes and compute max marks.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View) {
        binding!!.addFilesLayout.setOnClickListener { v -> onAddFileClick(v) }
        setupAttachmentList()
        binding!!.disableAddFiles.setOnClickListener { v -> onMaxFilesClick(v) }
        binding!!.collapsingButtonShow.setOnClickListener { v -> showFirstTab(v) }
        binding!!.collapsingButtonHide.setOnClickListener { v -> showSecondTab(v) }
        binding!!.tvHeadingFileCount.text = resources.getQuantityString(R.plurals.x_question_paper, 0, 0)

        // Shared by the question and correct-marks watchers so that either can recompute max
        // marks. It stays null until the question field first changes.
        var questionCount: String? = null

        binding!!.noOfQue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                questionCount = binding!!.noOfQue.text.toString()
                // Non-integer text such as "" or "2.5" is not reported.
                questionCount?.toIntOrNull()?.let { question ->
                    listener?.onQuestionsChanged(question)
                }
                binding!!.noQueError.visibility = View.GONE
                binding!!.llNoOfQuestions.background =
                    context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)

                val count = questionCount
                val marksText = positiveMarksText
                // Max marks are recomputed only when both texts are set; when one is empty the
                // field is cleared. Example: 25 questions and "4" give 100.0. Until the
                // correct-marks field has been set, positiveMarksText is null and nothing changes.
                if (count != null && marksText != null) {
                    if (isNotEmpty(count) && isNotEmpty(marksText)) {
                        val questions = count.toIntOrNull()
                        val marks = marksText.toDoubleOrNull()

                        if (questions != null && marks != null) {
                            val totalMarks = (questions * marks)
                            binding!!.tvSetMaxMarks.setText(totalMarks.toString())
                            listener?.onTotalMarksChanged(totalMarks)
                        }
                    } else {
                        binding!!.tvSetMaxMarks.setText("")
                    }
                }
                updateSaveButton()
            }
        })

        binding!!.etCorrectMarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                correctMarksEmpty = TextUtils.isEmpty(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A field shrunk to a lone "+" is cleared along with max marks, so deleting the
                // number leaves it empty rather than signed.
                if (s.toString() == "+") {
                    binding!!.etCorrectMarks.setText("")
                    binding!!.tvSetMaxMarks.setText("")
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // The first typed character gets a "+" prefix
                if (correctMarksEmpty || (editable.isNotEmpty() && !editable.startsWith("+"))) {
                    binding!!.etCorrectMarks.setText("+$editable")
                    binding!!.etCorrectMarks.setSelection(binding!!.etCorrectMarks.text.length)
                }

                if (isNotEmpty(binding!!.etCorrectMarks.text.toString())) {
                    // Drops the first character, which the block above makes a "+" whenever the
                    // field is not empty.
                    positiveMarksText = binding!!.etCorrectMarks.text.toString().substring(1)

                    val count = questionCount
                    val marksText = positiveMarksText
                    // Text such as "+." or "+abc" parses to null, so no mark is reported and no
                    // total is computed.
                    positiveMarks = marksText?.toDoubleOrNull()
                    positiveMarks?.let { listener?.onCorrectMarksChanged(it) }
                    if (count != null && marksText != null) {
                        if (isNotEmpty(count) && isNotEmpty(marksText)) {
                            val questions = count.toIntOrNull()
                            val marks = positiveMarks
                            if (questions != null && marks != null) {
                                val totalMarks = (questions * marks)
                                binding!!.tvSetMaxMarks.setText(totalMarks.toString())
                                listener?.onTotalMarksChanged(totalMarks)
                            }
                        }
                    }

                    binding!!.correctMarksError.visibility = View.GONE
                    binding!!.llCorrectMarks.background =
                        context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
                }
                updateSaveButton()
            }
        })

        binding!!.etInCorrectMarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                incorrectMarksEmpty = TextUtils.isEmpty(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A field shrunk to a lone "-" is cleared, so deleting the number leaves it empty.
                if (s.toString() == "-") {
                    binding!!.etInCorrectMarks.setText("")
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // The first typed character gets a "-" prefix
                if (incorrectMarksEmpty) {
                    binding!!.etInCorrectMarks.setText("-$editable")
                    binding!!.etInCorrectMarks.setSelection(binding!!.etInCorrectMarks.text.length)
                }
                if (isNotEmpty(binding!!.etInCorrectMarks.text.toString())) {
                    // The host gets the value without its sign: "-1" reports 1.0.
                    val incorrectMarks = binding!!.etInCorrectMarks.text.toString().substring(1)

                    val incorrectMarksDouble = incorrectMarks.toDoubleOrNull()
                    if (incorrectMarksDouble != null) {
                        listener?.onIncorrectMarksChanged(incorrectMarksDouble)
                    }
                }
            }
        })

        if (isEdit) {
            populateEditFields()
        } else {
            binding!!.tvHeadingFileCount.text = resources.getQuantityString(R.plurals.x_question_paper, 0, 0)

            // The watcher rewrites "4" to "+4", so substring(1) yields "4" and the host receives
            // 4.0.
            binding!!.etCorrectMarks.setText("4")
            positiveMarksText = binding!!.etCorrectMarks.text.toString().substring(1)

            val correctMarksDouble = positiveMarksText?.toDoubleOrNull()
            if (correctMarksDouble != null) {
                listener?.onCorrectMarksChanged(correctMarksDouble)
            }

            // Likewise "1" becomes "-1", and the host receives 1.0.
            binding!!.etInCorrectMarks.setText("1")
            val incorrectMarks = binding!!.etInCorrectMarks.text.toString().substring(1)

            val incorrectMarksDouble = incorrectMarks.toDoubleOrNull()
            if (incorrectMarksDouble != null) {
                listener?.onIncorrectMarksChanged(incorrectMarksDouble)
            }
        }
        setupSaveButton()
    }

    /**
     * Shown from onCreateView in create mode and from the add-files click. This fragment receives
     * the chosen option.
     */
    fun showUploadBottomSheet() {
        val optionsBottomSheet = OptionsBottomSheet.newInstance()
        optionsBottomSheet.setListener(this)
        optionsBottomSheet.show(childFragmentManager, "UploadQuePaperBottomSheet")
    }

    /**
     * Reads the arguments that newInstance writes. For absent keys Bundle gives false, 0.0, 0 or
     * null, so a fragment from newBatchInstance gets create mode, zero marks and no attachments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            isEdit = args.getBoolean("PARAM_IS_EDIT")
            batch = args.getParcelable("param_batch_details")
            attachments = args.getParcelableArrayList(UpdateTestActivity.PARAM_ATTACHMENTS)
            correctMarks = args.getDouble("PARAM_PRACTICE_TEST_COORECT_MARKS")
            incorrectMarks = args.getDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS")
            totalQuestions = args.getInt("PARAM_PRACTICE_TEST_TOTAL_QUES")
        }
    }

    /**
     * On Android Q and below, READ_EXTERNAL_STORAGE is needed first and is asked for with code
     * 2134. Above Q the photo path goes on directly.
     */
    override fun onThirdOptionSelected() {
        trackEvent("batch_dpp_upload_question_paper_click", "add_images")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                choosePhotos()
            } else {
                askPermissions(2134, *viewModel.getPermissionEnums(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        } else {
            choosePhotos()
        }
    }

    /**
     * Refused with an error while `images` holds any file, since that list is filled by the
     * document picker.
     */
    private fun choosePhotos() {
        hideKeyboard()
        val list = images ?: return
        if (list.size > 0) {
            showError(getString(R.string.only_similar_filetype_allowed))
        } else {
            openPhotoPicker()
        }
    }

    /**
     * Inflates the binding, then runs initPicker before creating the view model. In create mode
     * the options sheet opens at once.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = PracticeTestQuestionPaperBinding.inflate(layoutInflater, viewGroup, false)
        val view: View = binding!!.getRoot()
        initPicker(view)
        if (!isEdit) {
            showUploadBottomSheet()
        }

        viewModel = ViewModelProvider(this, vmFactory).get(NoticeViewModel::class.java)
        return view
    }

    /**
     * Same permission rule as the photo option, using code 3124.
     */
    override fun onSecondOptionSelected() {
        trackEvent("batch_dpp_upload_question_paper_click", "upload_pdf_paper")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                chooseDocuments()
            } else {
                askPermissions(3124, *viewModel.getPermissionEnums(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        } else {
            chooseDocuments()
        }
    }

    /**
     * Refused while `documents` holds any file, since that list is filled by photos and the
     * camera.
     */
    private fun chooseDocuments() {
        hideKeyboard()
        val list = documents ?: return
        if (list.size > 0) {
            showError(getString(R.string.only_similar_filetype_allowed))
        } else {
            openDocumentPicker()
        }
    }

    /**
     * Refused while `images` has entries, because camera photos are added to `documents`.
     */
    override fun onFirstOptionSelected() {
        trackEvent("batch_dpp_upload_question_paper_click", "take_pictures")
        val list = images ?: return
        if (list.size > 0) {
            showError(getString(R.string.only_similar_filetype_allowed))
        } else {
            openCamera()
        }
    }

    companion object {
        /**
         * Carries only the batch, so onCreate reads defaults for every other argument.
         */
        fun newBatchInstance(batch: BatchBaseModel?): UploadPaperFragment {
            val fragment = UploadPaperFragment()
            val bundle = Bundle()
            bundle.putParcelable("param_batch_details", batch)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Packs the arguments onCreate reads for editing. A null isEditable or type is left out,
         * and an empty attachments list is not stored, so onCreate then sees null attachments.
         */
        @JvmStatic
        fun newInstance(
            batch: BatchBaseModel?,
            test: TestBaseModel,
            isEditable: Boolean?,
            type: Int?,
            attachments: ArrayList<Attachment>,
            correctMarks: Double,
            incorrectMarks: Double,
            totalQuestions: Int
        ): UploadPaperFragment {
            val fragment = UploadPaperFragment()
            val bundle = Bundle()
            bundle.putParcelable("param_batch_details", batch)
            bundle.putParcelable("param_test", test)
            if (type != null) {
                bundle.putInt("PARAM_IS_PRACTICE_TEST_EDITABLE", type)
            }
            if (isEditable != null) {
                bundle.putBoolean("PARAM_IS_EDIT", isEditable)
            }
            bundle.putDouble("PARAM_PRACTICE_TEST_COORECT_MARKS", correctMarks)
            bundle.putDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS", incorrectMarks)
            bundle.putInt("PARAM_PRACTICE_TEST_TOTAL_QUES", totalQuestions)
            if (!attachments.isEmpty()) {
                bundle.putParcelableArrayList(UpdateTestActivity.PARAM_ATTACHMENTS, attachments)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
