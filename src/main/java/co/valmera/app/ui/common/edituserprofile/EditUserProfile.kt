/*
 * Decodes the section from its JSON extra, lists its fields through InfoFieldAdapter and keeps
 * each field's starting value by position. Save first checks the mandatory fields. It then either
 * asks the presenter to verify a changed e-mail, whose success opens the code sheet, or goes
 * straight to onRetry. onRetry hands the fields, the presenter and the user id to
 * AttachmentUploadTask, and onResponse ends the flow with RESULT_OK. A file field goes through
 * pickFile, which stores the position, and then the picker's callback, which writes the file's
 * path into that field.
 */
package co.valmera.app.ui.common.edituserprofile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.otp.OtpBottomSheet
import app.picker.PickerUtil
import app.ui.binding.EditUserProfileBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils
import com.google.gson.Gson
import editprofile.AttachmentUploadTask
import editprofile.EditProfilePresenter
import editprofile.EditUserProfileView
import editprofile.InfoFieldAdapter
import editprofile.StateView
import editprofile.VerifyEmailView
import javax.inject.Inject

/**
 * Edits the fields of one section of a user's profile ([PARAM_SECTION], from the profile's info
 * tab), uploading the files chosen for them ([AttachmentUploadTask]) before the fields are saved.
 * A changed e-mail is checked with the server and confirmed with the code sent to it
 * ([OtpBottomSheet]) before anything is saved.
 */
class EditUserProfile : BaseActivity(), VerifyEmailView, StateView {

    @Inject
    @JvmField
    var presenter: EditUserProfileView? = null

    private lateinit var binding: EditUserProfileBinding
    private lateinit var section: InfoAdapterModel
    private lateinit var fields: ArrayList<InfoItemModel>
    private lateinit var pickerUtil: PickerUtil
    private var adapter: InfoFieldAdapter? = null
    /**
     * Holds each field's value at the time the screen opened, by position; changedEmail compares
     * against it.
     */
    private val originalValues = HashMap<Int, String?>()
    /**
     * The field the picker is filling; it stays -1 until pickFile sets it.
     */
    private var pickingPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectEditUserProfile(this)
        super.onCreate(savedInstanceState)
        binding = EditUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (presenter as EditProfilePresenter).attachView(this)
        section = Gson().fromJson(intent.getStringExtra(PARAM_SECTION), InfoAdapterModel::class.java)
        // A section with no sub-sections shows an empty list.
        fields = section.subSections ?: arrayListOf()
        fields.forEachIndexed { index, field -> originalValues[index] = field.value }
        binding.toolbarTitle.text = section.sectionNameToShow
        adapter = InfoFieldAdapter(fields, this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A single picked document comes back through onFilePicked.
        pickerUtil = PickerUtil(this, 1, this, onDocumentPickedSingle = { onFilePicked(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Save always sits on the toolbar rather than in the overflow menu.
        menu.add(0, MENU_SAVE, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items other than Save keep the base class's handling.
        if (item.itemId != MENU_SAVE) return super.onOptionsItemSelected(item)
        save()
        return true
    }

    /** A file field's upload button: the picked file waits on the field until the fields are saved. */
    fun pickFile(position: Int) {
        // RecyclerView.NO_POSITION is -1, so a holder that is no longer bound opens no picker.
        if (position < 0) return
        pickingPosition = position
        pickerUtil.launchPicker("document")
    }

    /** A field's value was cleared or picked outside its input: it is shown again. */
    fun refreshField(position: Int) {
        if (position >= 0) adapter?.notifyItemChanged(position)
    }

    private fun onFilePicked(uri: Uri?) {
        // Ends here when no field sits at that position, which includes -1.
        val field = fields.getOrNull(pickingPosition) ?: return
        // A null uri, or one that FileUtils cannot turn into a path, leaves the field unchanged.
        val path = uri?.let { FileUtils.getFilePath(this, it.toString()) } ?: return
        field.value = path
        // The field now holds a local path, flagged with uploadFile.
        field.uploadFile = true
        refreshField(pickingPosition)
    }

    private fun save() {
        // The first mandatory field left blank stops the save and is named in the error. For
        // example, a blank required Phone field gives the fill_mandatory_field text with Phone.
        val missing = fields.firstOrNull { it.isMandatory == AppConstants.YesNo.YES.value && it.value.isNullOrBlank() }
        if (missing != null) {
            onError(getString(R.string.fill_mandatory_field, missing.subSectionName))
            return
        }
        val email = changedEmail()
        // A changed e-mail goes to the server first; otherwise the fields are uploaded and saved
        // at once.
        if (email != null) presenter?.verifyEmail(email) else onRetry()
    }

    /** The e-mail the user typed in place of the one saved, if any. */
    private fun changedEmail(): String? = fields.withIndex().firstOrNull { (index, field) ->
        (field.type == AppConstants.FieldType.EMAIL.value ||
            field.key.equals(AppConstants.FieldKey.NEW_EMAIL_ID.value, true)) &&
            !field.value.isNullOrBlank() && field.value != originalValues[index]
    }?.value?.value

    /** The e-mail may be used: the code sent to it confirms it. */
    override fun onEmailVerified(email: String, response: VerifyEmailResponseModel?) {
        // Opens the code sheet for the address the server accepted.
        OtpBottomSheet(vmFactory, email, this, null).show(supportFragmentManager, "OTP_SHEET")
    }

    /** The fields are uploaded and saved (the e-mail, if changed, is confirmed by now). */
    override fun onRetry() {
        // Is -1 when the intent carries no user id.
        val userId = intent.getIntExtra(PARAM_USER_ID, -1)
        showLoading()
        AttachmentUploadTask(fields, presenter!!, userId).execute()
    }

    override fun onResponse(response: BaseResponseModel?) {
        // Shows the server's message when there is one, else the generic profile_updated text.
        showMessage(response?.message ?: getString(R.string.profile_updated))
        // RESULT_OK tells the opener that the section was saved.
        setResult(RESULT_OK)
        finish()
    }

    override fun showInfoItem(item: InfoItemModel) {
        val uri = Uri.parse(item.value)
        // Read permission is granted so the app that opens it can read a content uri.
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Nothing opens when no app can show the uri.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    override fun showEmailMessage(message: String?) {
        showMessage(message)
    }

    override fun showLabelRes(labelRes: Int) {
        showMessage(labelRes)
    }

    override fun showHintRes(hintRes: Int) {
        showMessage(hintRes)
    }

    override fun showErrorRes(errorRes: Int) {
        onError(errorRes)
    }

    override fun updateInfoItem(position: Int, item: InfoItemModel, isSelected: Boolean) {
        // The item replaces the field in the list that save and changedEmail read; the row is not
        // redrawn here.
        fields[position] = item
    }

    override fun onDestroy() {
        (presenter as EditProfilePresenter).detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_USER_ID = "param_user_id"
        const val PARAM_SECTION = "param_section"
        private const val MENU_SAVE = 1

        /**
         * The section travels as JSON and is decoded in onCreate.
         */
        fun createIntent(context: Context, userId: Int, section: InfoAdapterModel): Intent =
            Intent(context, EditUserProfile::class.java)
                .putExtra(PARAM_USER_ID, userId)
                .putExtra(PARAM_SECTION, Gson().toJson(section))
    }
}
