/*
 * Renders one profile section's fields as rows of the item_info_field layout, one row per entry in
 * subSections. onBindViewHolder hands each row to bindInfoItem, which first resets the visibility
 * that recycled rows may carry over, fills in the title and value, and lets updateActions choose
 * between the upload button and the action icons. It then shows the footer on the last row and
 * takes one of two paths: parent rows when viewMode is 2, and every other row. Clicks go to the
 * ProfileInfoView listener with the item, its id or a field type and value, and uploads also get
 * sectionIndex.
 */
package app.profile.info

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.SectionFooterData
import co.valmera.app.utils.AppConstants.FieldType
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat
import java.io.File

/**
 * The flags canEditParent, hasParents, isLocked and viewMode only decide which rows and icons are
 * shown and clickable. subSections is read by position both when binding and later inside the
 * upload click, so it must stay in step with what the adapter has been told.
 */
internal class InfoFieldAdapter(
    private val canEditParent: Boolean,
    private val hasParents: Boolean,
    private val isLocked: Boolean,
    private val viewMode: Int,
    private val sectionIndex: Int,
    private val subSections: ArrayList<InfoItemModel>,
    private val listener: ProfileInfoView,
    private val sectionFooter: SectionFooterData?
) : RecyclerView.Adapter<InfoFieldAdapter.InfoFieldViewHolder>() {
    /**
     * Looks up every child view once, when the row is inflated, so binding does not search the
     * tree again; the getters give bindInfoItem access to the private fields.
     */
    internal inner class InfoFieldViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val layoutMain: LinearLayoutCompat = itemView.findViewById(R.id.llMain)
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
        private val valueView: AppCompatEditText = itemView.findViewById(R.id.value)
        private val dataLayout: LinearLayout = itemView.findViewById(R.id.ll_data)
        private val messageView: TextView = itemView.findViewById(R.id.tv_message)
        private val addParentLayout: LinearLayout = itemView.findViewById(R.id.ll_add_parent)
        private val listIcon: AppCompatImageView = itemView.findViewById(R.id.list_icon)
        private val userIcon: ImageView = itemView.findViewById(R.id.user_icon)
        private val actionsLayout: LinearLayoutCompat = itemView.findViewById(R.id.llActions)
        private val mailIcon: AppCompatImageView = itemView.findViewById(R.id.iv_mail)
        private val callIcon: AppCompatImageView = itemView.findViewById(R.id.iv_call)
        private val smsIcon: AppCompatImageView = itemView.findViewById(R.id.iv_sms)
        private val moreIcon: AppCompatImageView = itemView.findViewById(R.id.iv_more)
        private val uploadButton: AppCompatButton = itemView.findViewById(R.id.documentUploadButton)
        private val inputLayout: LinearLayoutCompat = itemView.findViewById(R.id.inputLayout)
        private val footerView: TextView = itemView.findViewById(R.id.sectionFooter)

        /**
         * Set once per holder instead of per bind, so the item is found at click time from
         * bindingAdapterPosition and is always the one the holder currently shows.
         */
        init {
            uploadButton.setOnClickListener {
                listener.onUploadDocument(
                    sectionIndex, subSections[bindingAdapterPosition]
                )
            }
        }

        fun getTitleView(): AppCompatTextView = titleView

        fun getValueView(): AppCompatEditText = valueView

        fun getDataLayout(): LinearLayout = dataLayout

        fun getMessageView(): TextView = messageView

        fun getAddParentLayout(): LinearLayout = addParentLayout

        fun getListIcon(): AppCompatImageView = listIcon

        fun getUserIcon(): ImageView = userIcon

        fun getMailIcon(): AppCompatImageView = mailIcon

        fun getCallIcon(): AppCompatImageView = callIcon

        fun getSmsIcon(): AppCompatImageView = smsIcon

        fun getMoreIcon(): AppCompatImageView = moreIcon

        fun getUploadButton(): AppCompatButton = uploadButton

        fun getFooterView(): TextView = footerView

        /**
         * Hides both controls and then shows exactly one: the upload button for DOCUMENT_UPLOAD,
         * and the actions strip for any other type, including a null type.
         */
        fun updateActions(type: Int?) {
            actionsLayout.visibility = ViewGroup.GONE
            uploadButton.visibility = ViewGroup.GONE
            when (type) {
                FieldType.DOCUMENT_UPLOAD.value -> {
                    uploadButton.visibility = ViewGroup.VISIBLE
                }

                else -> {
                    actionsLayout.visibility = ViewGroup.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFieldViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_info_field,
            parent, false
        )

        return InfoFieldViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InfoFieldViewHolder, position: Int) {
        bindInfoItem(holder, position)
    }

    private fun bindInfoItem(holder: InfoFieldViewHolder, position: Int) {
        val item = subSections[position]

        // Recycled holders may still have GONE or VISIBLE states from the row they showed before,
        // for example a parent row hidden at position 1, so the shared views are put back to a
        // known state before any branch runs.
        holder.itemView.visibility = ViewGroup.VISIBLE
        holder.getDataLayout().visibility = ViewGroup.VISIBLE
        holder.getMessageView().visibility = ViewGroup.GONE
        holder.getAddParentLayout().visibility = ViewGroup.GONE
        holder.getMailIcon().visibility = ViewGroup.GONE

        holder.getTitleView().text = item.subSectionName
        // The value is shown but cannot be typed into here; edits go through the listener
        // callbacks instead.
        holder.getValueView().isEnabled = false
        // TextUtils.isEmpty counts both null and "" as empty, so either one shows the light-gray
        // dashed placeholder instead of the dark value text.
        if (!TextUtils.isEmpty(item.value)) {
            holder.getValueView().setText(item.value)
            holder.getValueView().setTextColor(Color.parseColor("#D9000000"))
        } else {
            holder.getValueView().setText("_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _")
            holder.getValueView().setTextColor(Color.parseColor("#E5E5E5"))
        }

        holder.updateActions(item.type)

        // Upload rows drop the value text, and the upload button shown by updateActions takes its
        // place.
        if (item.type == FieldType.DOCUMENT_UPLOAD.value) {
            holder.getValueView().visibility = ViewGroup.GONE
        } else {
            holder.getValueView().visibility = ViewGroup.VISIBLE
        }

        // Only the last row shows the footer; every other row hides it. When sectionFooter is
        // null the footer is hidden; a
        // missing color falls back to white. Color.parseColor throws IllegalArgumentException on a
        // malformed color string.
        if (position == itemCount - 1) {
            if (sectionFooter != null) {
                holder.getFooterView().visibility = ViewGroup.VISIBLE
                holder.getFooterView().text = sectionFooter.text
                holder.getFooterView().setTextColor(Color.parseColor(sectionFooter.textColor ?: "#FFFFFF"))
                holder.getFooterView()
                    .setBackgroundColor(Color.parseColor(sectionFooter.backgroundColor ?: "#FFFFFF"))
            } else {
                holder.getFooterView().visibility = ViewGroup.GONE
            }
        } else {
            holder.getFooterView().visibility = ViewGroup.GONE
        }

        // Parent entries in view mode 2 get their own layout and actions
        if (viewMode == 2 && item.type == FieldType.PARENT.value) {
            holder.itemView.setOnClickListener(null)
            holder.getMoreIcon().visibility = ViewGroup.VISIBLE
            // Call and SMS icons appear only when the entry is editable and has a value or value2;
            // the call icon also needs value itself. For example, value empty, value2 set and
            // editable yes shows SMS but hides call.
            if ((isNotEmpty(item.value) || isNotEmpty(item.value2)) && item.isValueEditable.isYes()) {
                holder.getCallIcon().visibility = if (isNotEmpty(item.value)) ViewGroup.VISIBLE else ViewGroup.GONE
                holder.getCallIcon().setOnClickListener {
                    listener.saveField(
                        FieldType.MOBILE.value,
                        item.value
                    )
                }
                holder.getSmsIcon().visibility = ViewGroup.VISIBLE
                holder.getSmsIcon().setOnClickListener {
                    listener.onEditItem(
                        item
                    )
                }
            } else {
                holder.getCallIcon().visibility = ViewGroup.GONE
                holder.getSmsIcon().visibility = ViewGroup.GONE
                holder.getMoreIcon().visibility = ViewGroup.GONE
            }
            // The delete listener is attached even when the branch above has hidden the more icon,
            // so it only fires while the icon is visible.
            holder.getMoreIcon().setOnClickListener { listener.onDeleteItem(item) }

            // Parent rows use a larger title and a smaller, lighter value; the other branch
            // reverses the sizes (title 14, value 16).
            holder.getTitleView().setTextSize(16f)
            holder.getTitleView().setTextColor(Color.parseColor("#D9000000"))

            holder.getValueView().setTextSize(14f)
            holder.getValueView().setTextColor(Color.parseColor("#90000000"))

            holder.getListIcon().visibility = ViewGroup.GONE
            holder.getUserIcon().visibility = ViewGroup.VISIBLE
            // Tapping the avatar opens editing only for editable entries; otherwise the tap does
            // nothing.
            holder.getUserIcon().setOnClickListener {
                if (item.isValueEditable.isYes()) listener.onEditValue(item.id)
            }
            // With no usable iconUrl the avatar falls back to initials taken from subSectionName.
            ViewUtils.setImageOrInitials(
                holder.getUserIcon(),
                item.iconUrl,
                item.subSectionName
            )
            // Only the first two parent rows get empty-state handling; parent rows at any later
            // position keep the state set at the start of the bind.
            when (position) {
                0 -> {
                    // An empty first parent shows the message view instead of data; the no-parents
                    // text is set only when hasParents is false.
                    if (isNotEmpty(item.value) || isNotEmpty(item.value2)) {
                        holder.getDataLayout().visibility = ViewGroup.VISIBLE
                        holder.getMessageView().visibility = ViewGroup.GONE
                        holder.getAddParentLayout().visibility = ViewGroup.GONE
                    } else {
                        holder.getDataLayout().visibility = ViewGroup.GONE
                        holder.getAddParentLayout().visibility = ViewGroup.GONE
                        holder.getMessageView().visibility = ViewGroup.VISIBLE
                        if (!hasParents) {
                            holder.getMessageView()
                                .setText(ValmeraApplication.getInstance().getString(R.string.no_parents_added))
                        }
                    }
                }

                // An empty second parent becomes an add-parent prompt when hasParents is true; if
                // not, the row is hidden.
                1 -> {
                    if (isNotEmpty(item.value) || isNotEmpty(item.value2)) {
                        holder.getDataLayout().visibility = ViewGroup.VISIBLE
                        holder.getAddParentLayout().visibility = ViewGroup.GONE
                        holder.getMessageView().visibility = ViewGroup.GONE
                    } else if (hasParents) {
                        holder.getDataLayout().visibility = ViewGroup.GONE
                        holder.getMessageView().visibility = ViewGroup.GONE
                        holder.getAddParentLayout().visibility = ViewGroup.VISIBLE
                    } else {
                        // Hides the whole row; itemView is made visible again at the start of
                        // each bind.
                        holder.itemView.visibility = ViewGroup.GONE
                    }
                }

                else -> {}
            }
            // Adding a parent requires the entry to be editable; otherwise a short toast with the
            // access error string is shown.
            holder.getAddParentLayout().setOnClickListener {
                if (item.isValueEditable.isYes()) listener.onAddParent() else {
                    Toast.makeText(
                        it.context,
                        it.context.getString(R.string.faculty_access_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Non-parent rows: the more icon is not used, and the avatar, call and SMS icons start
            // hidden so the type checks below can turn on only what fits.
            holder.getMoreIcon().visibility = ViewGroup.GONE
            holder.getTitleView().setTextSize(14f)
            holder.getTitleView().setTextColor(Color.parseColor("#90000000"))

            holder.getValueView().setTextSize(16f)

            // The whole row is clickable, but only STUDENT rows react by starting an edit of that
            // id.
            holder.itemView.setOnClickListener {
                if (item.type == FieldType.STUDENT.value) listener.onEditValue(
                    item.id
                )
            }
            holder.getListIcon().visibility = ViewGroup.VISIBLE
            holder.getUserIcon().visibility = ViewGroup.GONE
            holder.getCallIcon().visibility = ViewGroup.GONE
            holder.getSmsIcon().visibility = ViewGroup.GONE

            // With an icon URL the image is loaded with ic_user as the placeholder; without one
            // the icon is made INVISIBLE, which still reserves its space, unlike GONE.
            val hasImageUrl = StringUtils2.isTextNotEmpty(item.iconUrl)
            if (hasImageUrl) {
                holder.getListIcon().visibility = ViewGroup.VISIBLE
                ViewUtils.loadImage(
                    holder.getListIcon(),
                    item.iconUrl,
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_user)
                )
            } else {
                holder.getListIcon().visibility = ViewGroup.INVISIBLE
            }

            if (item.type == FieldType.EMAIL.value) {
                // && binds tighter than ||, so icons hide in view mode 1 when the section is
                // locked, or when parents exist and cannot be edited. Example: viewMode 1,
                // isLocked false, hasParents true, canEditParent false hides the icon.
                if (viewMode == 1 && (isLocked || hasParents && !canEditParent)) {
                    holder.getMailIcon().visibility = ViewGroup.GONE
                } else holder.getMailIcon().visibility = ViewGroup.VISIBLE
                // item.type is non-null inside this branch because it compared equal to the EMAIL
                // value.
                holder.getMailIcon().setOnClickListener {
                    listener.saveField(
                        item.type!!,
                        item.value
                    )
                }
            } else if (item.type == FieldType.MOBILE.value) {
                if (viewMode == 1 && (isLocked || hasParents && !canEditParent)) {
                    holder.getCallIcon().visibility = ViewGroup.GONE
                    holder.getSmsIcon().visibility = ViewGroup.GONE
                } else {
                    holder.getCallIcon().visibility = ViewGroup.VISIBLE
                    holder.getCallIcon().setOnClickListener {
                        // The call tap is logged to analytics before the number is passed on as a
                        // MOBILE field.
                        trackEvent(
                            "profile_call_click",
                            it.context
                        )
                        listener.saveField(
                            FieldType.MOBILE.value,
                            item.value
                        )
                    }
                    holder.getSmsIcon().visibility = ViewGroup.VISIBLE
                    // The SMS tap passes the same number but under the SMS field type, so the
                    // listener can tell the two actions apart.
                    holder.getSmsIcon()
                        .setOnClickListener { listener.saveField(FieldType.SMS.value, item.value) }
                }
            } else if (item.type == FieldType.DOCUMENT_UPLOAD.value) {
                // Shows "upload" when value is neither a valid URL nor an existing file path, and
                // "view" otherwise. A null value becomes the path "null" through toString.
                if (!URLUtil.isValidUrl(item.value) && !File(item.value.toString()).exists()) {
                    holder.getUploadButton().setText(ValmeraApplication.getInstance().getString(R.string.upload_file))
                    holder.getUploadButton().visibility = View.VISIBLE
                } else {
                    holder.getUploadButton().setText(ValmeraApplication.getInstance().getString(R.string.view_file))
                    holder.getUploadButton().visibility = View.VISIBLE
                }
            } else if (item.type == FieldType.STUDENT.value) {
                // Student rows swap the list icon for the avatar, with initials taken from the
                // value instead of the title.
                holder.getListIcon().visibility = ViewGroup.GONE
                holder.getUserIcon().visibility = ViewGroup.VISIBLE
                ViewUtils.setImageOrInitials(
                    holder.getUserIcon(),
                    item.iconUrl,
                    item.value
                )
            }
        }
    }

    /**
     * Also serves as the reference for the last row, which is the only one that can show the
     * footer.
     */
    override fun getItemCount(): Int {
        return subSections.size
    }

    /**
     * Sends the event with a fixed screen_name attribute; a null event name is sent as an empty
     * string.
     */
    private fun trackEvent(
        eventName: String?,
        context: Context
    ) {
        val eventAttributeMap: HashMap<String, Any> = java.util.HashMap()
        eventAttributeMap["screen_name"] = "user_profile_screen"
        WebEngageCentrailzedEvents.triggerWebEngageEvent(eventName.orEmpty(), eventAttributeMap, context)
    }
}
