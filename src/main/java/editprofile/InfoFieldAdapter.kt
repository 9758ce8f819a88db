/*
 * Binds a list of InfoItemModel profile fields to editable rows and feeds edits back into that
 * same list. onCreateViewHolder gives each InfoFieldViewHolder a value-change callback, which
 * writes edits into items and reports them through listener.updateInfoItem. bindField sets labels,
 * values, enabled state, padding and a type-specific control each time a row is bound. Pre-change
 * text is kept separately in text for getTrimmedText. File fields route clicks through
 * onFileFieldClick, which opens either an error dialog or listener.showInfoItem.
 */
package editprofile

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.edituserprofile.InfoFieldViewHolder
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppConstants.FieldType
import co.valmera.app.utils.ToastUtils
import co.valmera.app.utils.ViewUtils
import java.io.File

/**
 * items is modified in place by edits, so the list passed in reflects what the user typed.
 */
class InfoFieldAdapter(
    private val items: ArrayList<InfoItemModel>,
    val listener: VerifyEmailView,
    private val editUserProfile: EditUserProfile
) :
    RecyclerView.Adapter<InfoFieldViewHolder>() {

    private var lastHolder: InfoFieldViewHolder? = null

    /**
     * Last text reported with isPreTextChanged set. It is shared by all rows, so it holds
     * whichever row changed last.
     */
    private var text: String = ""

    fun getTrimmedText(): String {
      return  text.trim()
    }

    private fun bindField(holder: InfoFieldViewHolder, position: Int) {
        val model = items[position]
        holder.labelView().setText(model.subSectionName)
        holder.valueEditText().setText(model.value)
        // The required marker shows only when isMandatory equals YesNo.YES; any other value hides
        // it.
        holder.mandatoryMarker().visibility =
            if (model.isMandatory == AppConstants.YesNo.YES.value)
                View.VISIBLE
            else
                View.GONE
        holder.dateEditText().setText(model.value)
        holder.dateEditText().setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_calendar,
            0
        )
        holder.bindType(model.type)
        ViewUtils.loadImage(
            holder.iconView(), model.iconUrl, ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.ic_edit
            )
        )
        // Non-editable fields get a disabled value box with the disabled background; editable ones
        // get the outlined background.
        if (model.isValueEditable == 0) {
            holder.valueEditText().isEnabled = false
            holder.valueEditText()
                .setBackgroundResource(R.drawable.shape_rectangle_disabled)
        } else {
            holder.dateEditText().isEnabled = true
            holder.valueEditText().setBackgroundResource(R.drawable.shape_rectangle_gray_outline_r2)
        }
        // Padding is applied after the background, since setting a background resource can replace
        // a view's padding with the drawable's.
        val paddingHorizontal =
            ValmeraApplication.getInstance().resources.getDimension(R.dimen.ayp_16dp).toInt()
        val paddingVertical =
            ValmeraApplication.getInstance().resources.getDimension(R.dimen.ayp_12dp).toInt()
        holder.valueEditText().setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )

        // The icon appears only for the NEW_EMAIL_ID key, matched ignoring case, and a tap shows
        // the required-email toast.
        holder.calendarIcon().visibility =
            (model.key?.equals(AppConstants.FieldKey.NEW_EMAIL_ID.value, true)).toVisibleOrGone()

        holder.calendarIcon().setOnClickListener {
            showNewEmailRequiredToast(holder, it)
        }

        when (model.type) {
            FieldType.DOCUMENT_UPLOAD.value -> {
                // True when the value is neither a valid URL nor a path to an existing file, which
                // shows the upload label. A valid URL or an existing file shows view_file instead.
                val isLocalPath =
                    !URLUtil.isValidUrl(model.value) && !File(model.value.toString()).exists()
                holder.uploadButton().text =
                    ValmeraApplication.getInstance().getString(
                        if (isLocalPath) R.string.upload else R.string.view_file
                    )
                // Enabled when the value is a valid URL or an existing file, or when
                // isValueEditable is 1.
                holder.uploadButton().isEnabled = (!isLocalPath || model.isValueEditable == 1)
                // Delete controls use INVISIBLE rather than GONE, so they keep their space when
                // there is no value or the field is read-only.
                if (model.value.isNullOrEmpty() || model.isValueEditable != 1) {
                    holder.deleteButton().visibility = View.INVISIBLE
                    holder.deleteIcon().visibility = View.INVISIBLE
                } else {
                    holder.deleteButton().visibility = View.VISIBLE
                    holder.deleteIcon().visibility = View.VISIBLE
                }

                holder.uploadButton().setOnClickListener {
                    onFileFieldClick(model, this, holder, it)
                }
            }
            FieldType.RADIO.value -> {
                // Read-only radio fields keep the plain text box; only editable ones switch to
                // radio options.
                if (model.isValueEditable == 1) {
                    holder.plainFieldContainer().visibility = View.GONE
                    holder.radioContainer().visibility = View.VISIBLE
                    holder.bindRadioOptions(model.options, model.value)
                }
            }
            FieldType.EMAIL.value -> {
                holder.valueEditText().inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                if (model.placeHolder.isNotEmpty())
                    holder.valueEditText().hint = model.placeHolder
            }
            FieldType.DATE.value -> {
                holder.plainFieldContainer().visibility = View.GONE
                holder.dateEditText().visibility = View.VISIBLE
                // The date box is shown for every date field and is disabled when isValueEditable
                // is 0.
                if (model.isValueEditable == 0) {
                    holder.dateEditText().isEnabled = false
                }
            }
            FieldType.NUMBER.value -> {
                if (model.placeHolder.isNotEmpty())
                    holder.valueEditText().hint = model.placeHolder
                holder.valueEditText().inputType = InputType.TYPE_CLASS_NUMBER
            }
            FieldType.PERCENT.value -> {
                if (model.placeHolder.isNotEmpty())
                    holder.valueEditText().hint = model.placeHolder
                holder.valueEditText().inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            FieldType.MOBILE.value -> {
                if (model.placeHolder.isNotEmpty())
                    holder.valueEditText().hint = model.placeHolder
                holder.valueEditText().inputType = InputType.TYPE_CLASS_NUMBER
            }
            FieldType.DROP_DOWN.value -> {
                holder.plainFieldContainer().visibility = View.GONE
                holder.dropdownContainer().visibility = View.VISIBLE
                // A null placeHolder is passed as an empty string.
                holder.bindDropdown(
                    model.options,
                    model.value,
                    model.key,
                    model.placeHolder ?: ""
                )
            }
            else -> {
                // Any other type falls back to plain text input.
                holder.valueEditText().inputType =
                    InputType.TYPE_CLASS_TEXT
                if (model.placeHolder.isNotEmpty())
                    holder.valueEditText().hint = model.placeHolder
            }
        }
    }

    private fun showNewEmailRequiredToast(
        holder: InfoFieldViewHolder,
        view: View
    ) {
        holder.itemView.context.getString(R.string.new_email_id_is_required_msg)
            .let {
                // The toast is anchored below the holder's calendarIcon, the same view whose tap
                // triggers it.
                ToastUtils.makeToast(
                    holder.itemView.context,
                    it
                ).showBelow(holder.calendarIcon())

            }

    }

    private fun onFileFieldClick(
        item: InfoItemModel,
        adapter: InfoFieldAdapter,
        holder: InfoFieldViewHolder,
        view: View
    ) {
        // An empty value, or one that is neither a valid URL nor an existing file, shows the file
        // error dialog. Anything else is passed to listener.showInfoItem.
        if (item.value.isNullOrEmpty() || (!URLUtil.isValidUrl(item.value) && !File(item.value).exists())) {
            holder.fileErrorDialog().show()
        } else {
            adapter.listener.showInfoItem(item)
        }
    }

    override fun onBindViewHolder(holder: InfoFieldViewHolder, position: Int) {
        bindField(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFieldViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_info_field_edit, parent, false)
        val valueChangeListener = { position: Int, editedText: String, isTvClicked: Boolean, isPreTextChanged: Boolean ->
            if (isPreTextChanged) {
                text = editedText
            } else {
                if (items[position].value !== editedText) {
                    // The old value is kept first so it can be restored after the overwrite below.
                    val path = items[position].value
                    items[position].value = editedText
                    // A stored file path is kept rather than overwritten by the edited text
                    if (path != null) {
                        // Matching is case-sensitive and checks the ending only. An old value of
                        // /sdcard/cv.pdf edited to abc is restored to /sdcard/cv.pdf, while
                        // /sdcard/cv.PDF would become abc.
                        if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".pdf") || path.endsWith(
                                ".doc"
                            ) || path.endsWith(".ppt") || path.endsWith(".xls") || path.endsWith(".txt") || path.endsWith(
                                ".gif"
                            ) || path.endsWith(".m4a") || path.endsWith(".mp4")
                        ) {
                            items[position].value = path
                        }
                    }
                    // The listener is told even when the old file path was restored.
                    listener.updateInfoItem(position, items[position], isTvClicked)
                }
            }
        }
        val holder = InfoFieldViewHolder(itemView, listener, editUserProfile, valueChangeListener)
        lastHolder = holder
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
