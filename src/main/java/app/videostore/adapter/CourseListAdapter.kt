/*
 * Shows a list of video-store courses in a RecyclerView and reports taps on a course to a
 * CourseSelectionListener. Each row is bound from one CourseBaseModel: the thumbnail, title and
 * description, a new badge, and a purchase state that picks between a price panel, a purchased or
 * "view price" text and a course-ending notice. Optional label, like count and corner tag blocks
 * follow, then the free or priced display with its discount. The list passed to the constructor is
 * held by reference and changed in place by addCourses and clearCourses. Each change triggers a
 * full rebind.
 */
package app.videostore.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isYes
import app.common.toVisibleOrGone
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CourseListAdapter(
    context: Context,
    courseList: ArrayList<CourseBaseModel>,
    onCourseClickListener: CourseSelectionListener
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {
    /**
     * Kept only to look up the percent-off string when binding a discounted price.
     */
    private var context: Context?
    var courses: ArrayList<CourseBaseModel>?
        private set
    /**
     * Points at the same list object as courses, so it changes along with it and does not keep a
     * separate copy.
     */
    private val originalCourses: ArrayList<CourseBaseModel>?
    private val inflater: LayoutInflater?
    private var listener: CourseSelectionListener
    /**
     * Read in onBindViewHolder, so a change shows only after the rows are bound again, for example
     * after notifyDataSetChanged.
     */
    var showFeaturedBadge = false

    init {
        listener = onCourseClickListener
        this.context = context
        courses = courseList
        originalCourses = courseList
        inflater = LayoutInflater.from(context)
    }

    /**
     * Appends to the held list, which is the caller's own list object, and then rebinds every row.
     * A null argument changes nothing and sends no notification.
     */
    fun addCourses(courses: ArrayList<CourseBaseModel>?) {
        if (courses != null) {
            this.courses?.addAll(courses)
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too, and then rebinds so
     * the list shows no rows.
     */
    fun clearCourses() {
        courses?.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself. The
        // inflater is set in init, so the non-null assertion holds.
        return CourseViewHolder(inflater!!.inflate(R.layout.item_video_store_course, parent, false))
    }

    /**
     * Each section below sets or resets every view it controls, because a recycled holder still
     * shows the state of the previous course.
     */
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val model = courses!![position]
        ViewUtils.loadRoundedImage(
            holder.thumbnail,
            model.thumbnail,
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_default_placeholder_course),
            8f
        )
        // Starts from a hidden baseline so only the branches below that apply to this course show
        // their views.
        holder.freeContentLayout.visibility = View.GONE
        holder.priceDetailsLayout.visibility = View.GONE
        holder.purchasedText.visibility = View.GONE
        holder.courseEndCautionLayout.visibility = View.GONE
        holder.priceFromWebText.visibility = View.GONE
        holder.leftLabelLayout.visibility = View.GONE
        // A faded value of exactly 1 dims the whole row to 60% opacity. Any other value restores
        // full opacity for recycled rows.
        if (model.faded == 1) {
            holder.itemView.alpha = 0.6f
        } else {
            holder.itemView.alpha = 1.0f
        }
        holder.titleText.text = model.name
        // Description is cleared when this course has none, so a recycled holder does not keep the
        // previous course's description.
        if (model.courseDescription != null && !TextUtils.isEmpty(model.courseDescription)) holder.descriptionText.text =
            model.courseDescription + "\n"
        else holder.descriptionText.text = ""
        holder.newBadge.visibility =
            if (model.isNew == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE

        // Formats the free-resources count into the localized message. The free-content layout
        // that holds this text was hidden above.
        val freeContentString = String.format(
            ValmeraApplication.getInstance().getString(R.string.free_content_inside),
            model.freeResources
        )
        holder.freeContentText.text = freeContentString
        // An isPurchased value of -1 skips the whole purchase block and leaves only the hidden
        // baseline. NO shows either a "view price details" text (when isGlobal is 1) or the price
        // panel. YES shows "start learning".
        if (model.isPurchased != -1) {
            if (model.isPurchased == AppConstants.YesNo.NO.value) {
                // A null isReselling counts the same as any value other than -1, so only an
                // explicit -1 goes straight to the price panel.
                if (model.isReselling == null || model.isReselling != -1) {
                    val isGlobal = model.isGlobal
                    if (isGlobal != null && isGlobal == 1) {
                        holder.purchasedText.text =
                            ValmeraApplication.getInstance().getString(R.string.view_price_details)
                        holder.purchasedText.visibility = View.VISIBLE
                    } else {
                        holder.priceDetailsLayout.visibility = View.VISIBLE
                    }
                } else {
                    holder.priceDetailsLayout.visibility = View.VISIBLE
                }
            } else if (model.isPurchased == AppConstants.YesNo.YES.value) {
                holder.purchasedText.visibility = View.VISIBLE
                holder.purchasedText.text =
                    ValmeraApplication.getInstance().getString(R.string.start_learning)
                // The end-of-course notice applies only to non-lifetime purchases with an expiry
                // string. That string must match the ISO-style pattern below with a literal Z,
                // because the parse result is reformatted with DATE_FORMAT_7 for display.
                if (model.isLifetime != null && model.isLifetime == AppConstants.YesNo.NO.value && !TextUtils.isEmpty(
                        model.expiresAt
                    )
                ) {
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                    )
                    val d = sdf.parse(model.expiresAt)
                    val displayFormat: DateFormat =
                        SimpleDateFormat(DateUtils2.DATE_FORMAT_7, Locale.getDefault())
                    holder.courseEndCautionLayout.visibility = View.VISIBLE
                    val msgFormat =
                        ValmeraApplication.getInstance().getString(R.string.your_course_is_ending_on_date)
                    val text = String.format(msgFormat, displayFormat.format(d))
                    holder.courseEndCautionText.text = text
                }
            }
        }
        // The label block needs non-empty text. Its icon is shown only when an icon URL exists.
        // The background colour must be a string Color.parseColor accepts. The text colour falls
        // back to the given default hex when the model's colour is unusable.
        if (model.label != null) {
            if (model.label != null) {
                if (!TextUtils.isEmpty(model.label!!.text)) {
                    if (!TextUtils.isEmpty(model.label!!.iconUrl)) {
                        holder.labelImage.visibility = View.VISIBLE
                        ViewUtils.loadImage(holder.labelImage, model.label!!.iconUrl, null)
                    } else {
                        holder.labelImage.visibility = View.GONE
                    }
                    holder.labelLayout.visibility = View.VISIBLE
                    ViewUtils.setDrawableColor(
                        holder.labelLayout.background,
                        Color.parseColor(model.label!!.bgColor)
                    )
                    holder.labelText.text = model.label!!.text
                    ViewUtils.setTextColorFromHex(
                        holder.labelText,
                        model.label!!.color,
                        "#DE000000"
                    )
                } else {
                    holder.labelLayout.visibility = View.GONE
                }
            }
        } else {
            holder.labelLayout.visibility = View.GONE
        }
        // The like count is hidden when it is missing, empty or exactly the string "0". Otherwise
        // the value is shown with its icon, and a placeholder appears while the icon loads.
        if (model.likes != null) {
            if (model.likes != null) {
                if (!TextUtils.isEmpty(model.likes!!.value) && model.likes!!.value != "0") {
                    holder.likeStatusLayout.visibility = View.VISIBLE
                    holder.likesValueText.text = model.likes!!.value
                    ViewUtils.loadImage(
                        holder.likesIcon,
                        model.likes!!.icon,
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_like_placeholder)
                    )
                } else holder.likeStatusLayout.visibility = View.GONE
            }
        } else {
            holder.likeStatusLayout.visibility = View.GONE
        }
        // The corner tag shows its text. Its text colour and background are applied only when
        // given. The same bgColor tints the small triangle so it matches the tag's background.
        if (model.tag != null) {
            if (model.tag != null) {
                if (!TextUtils.isEmpty(model.tag!!.text)) {
                    holder.leftLabelLayout.visibility = View.VISIBLE
                    holder.leftLabelText.text = model.tag!!.text
                    if (!TextUtils.isEmpty(model.tag!!.color)) {
                        holder.leftLabelText.setTextColor(Color.parseColor(model.tag!!.color))
                    }
                    if (!TextUtils.isEmpty(model.tag!!.bgColor)) {
                        holder.leftLabelText.setBackgroundColor(Color.parseColor(model.tag!!.bgColor))
                    }
                    if (!TextUtils.isEmpty(model.tag!!.bgColor)) {
                        holder.leftLabelTriangle.setColorFilter(Color.parseColor(model.tag!!.bgColor))
                    }
                } else {
                    holder.leftLabelLayout.visibility = View.GONE
                }
            }
        } else {
            holder.leftLabelLayout.visibility = View.GONE
        }
        // The click listener is set again on each bind, so a recycled row reports the course it
        // shows now.
        holder.mainLayout.setOnClickListener { listener.onCourseSelected(model) }
        // The featured badge needs both the model flag and the adapter-wide showFeaturedBadge
        // switch.
        holder.featuredImage.visibility = (model.isFeatured.isYes() && showFeaturedBadge).toVisibleOrGone()

        val isFreeCourse: Boolean = model.isFreeCourse.isYes()
        // This sets the price panel's visibility for every row from the free-course flag alone,
        // replacing whatever the purchase block set above.
        holder.priceDetailsLayout.visibility = (!isFreeCourse).toVisibleOrGone()
        holder.freeCourseText.visibility = (isFreeCourse).toVisibleOrGone()

        if(!isFreeCourse) {
            holder.priceText.text = CurrencyUtils.currentLocale().formatCurrency(model.price.toString())

            // With no discount, the OR and the AND-NOT below leave the strike-through flag
            // cleared. This removes it from a recycled row that had a discount. With a discount,
            // the original price is struck through and the discounted price and percentage are
            // shown.
            if (model.discount == 0f) {
                holder.discountPriceText.visibility = View.GONE
                holder.discountText.visibility = View.GONE
                holder.priceText.paintFlags = holder.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.priceText.paintFlags = holder.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                holder.discountPriceText.visibility = View.VISIBLE
                holder.discountText.visibility = View.VISIBLE
                holder.priceText.paintFlags = holder.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Computed even when the discount is zero, which just gives the price again. For
            // example, a price of 500 with a discount of 100 gives a formatted 400.
            holder.discountPriceText.text = CurrencyUtils.currentLocale().formatCurrency((model.price - model.discount).toString())

            // The percentage is computed only for a non-zero price and uses one decimal in the
            // default locale. For example, a discount of 100 on 500 gives "20.0" followed by the
            // percent-off string.
            if (0f != model.price) holder.discountText.text =
                String.format("%.1f", (model.discount / model.price) * 100) + context?.getString(R.string.percent_off)
        }
    }

    override fun getItemCount(): Int {
        // Counts the shared list at call time, so it matches addCourses and clearCourses only
        // because they notify after each change.
        return courses!!.size
    }

    /**
     * Looks up every row view once at creation, so binding does not repeat findViewById calls. The
     * ids must exist in item_video_store_course.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val featuredImage: ImageView = itemView.findViewById(R.id.iv_featured_course)
        val newBadge: TextView = itemView.findViewById(R.id.tv_new)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val descriptionText: TextView = itemView.findViewById(R.id.tv_description)
        val discountPriceText: TextView = itemView.findViewById(R.id.tv_disc_price)
        val priceText: TextView = itemView.findViewById(R.id.tv_price)
        val priceFromWebText: TextView = itemView.findViewById(R.id.tv_price_from_web)
        val discountText: TextView = itemView.findViewById(R.id.tv_discount)
        val freeContentLayout: View = itemView.findViewById(R.id.ll_free_content)
        val freeContentText: TextView = itemView.findViewById(R.id.tv_free_content)
        val purchasedText: TextView = itemView.findViewById(R.id.tv_purchased)
        val priceDetailsLayout: View = itemView.findViewById(R.id.ll_price_details)
        val courseEndCautionLayout: LinearLayout =
            itemView.findViewById(R.id.ll_course_end_caution)
        val courseEndCautionText: TextView = itemView.findViewById(R.id.tv_course_end_caution)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.rv_main)
        val labelLayout: LinearLayout = itemView.findViewById(R.id.llLabel)
        val labelImage: ImageView = itemView.findViewById(R.id.ivLabelImage)
        val labelText: TextView = itemView.findViewById(R.id.tvLabel)
        val likesValueText: TextView = itemView.findViewById(R.id.tv_likes_value)
        val likesIcon: ImageView = itemView.findViewById(R.id.iv_likes_icon)
        val likeStatusLayout: LinearLayout = itemView.findViewById(R.id.ll_like_status)
        val freeCourseText: TextView = itemView.findViewById(R.id.tv_free_course)
    }
}
