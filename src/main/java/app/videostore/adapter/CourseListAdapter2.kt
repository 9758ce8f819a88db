/*
 * Binds course cards in a RecyclerView: each card shows the course title, thumbnail, coupon
 * emblem, price block and tag row, and a tap is passed to a CourseSelectionListener. The adapter
 * holds one mutable list. addCourses appends to it and clearCourses empties it, and each then
 * redraws the whole list. getItemCount and onBindViewHolder read that same list by position.
 * CourseViewHolder.bind works out the card state from the course flags: purchased or
 * unpaid-instalment courses show a call-to-action instead of prices, and free, undiscounted and
 * discounted courses each style the price views differently. Holders are reused between courses,
 * so visibility and styling are set again on every bind.
 */
package app.videostore.adapter

import app.renravex.EmblemTagsAdapter
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import app.ui.binding.DynamicCardRecentlyAddedCourseBinding
import co.valmera.app.R
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import kotlin.math.roundToInt

class CourseListAdapter2(val context: Context, courseList: ArrayList<CourseBaseModel>, private val onCourseClickListener: CourseSelectionListener) : RecyclerView.Adapter<CourseListAdapter2.CourseViewHolder>() {

    /**
     * This and allCourses both start as the same list object passed to the constructor, so appends
     * and clears made through courses are also seen through allCourses.
     */
    var courses: ArrayList<CourseBaseModel>? = courseList

    var allCourses: ArrayList<CourseBaseModel>? = courseList

    private val inflater : LayoutInflater = LayoutInflater.from(context)

    private var selectionEnabled: Boolean = false

    /**
     * A null argument is ignored. Otherwise the new items go after the existing ones and the whole
     * list is redrawn, which is how further pages are added.
     */
    fun addCourses (newCourses: ArrayList<CourseBaseModel>?) {
        if (newCourses != null) {
            courses?.addAll(newCourses)
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the shared list in place and redraws it, so getItemCount becomes 0.
     */
    fun clearCourses () {
        courses?.clear()
        notifyDataSetChanged()
    }

    inner class CourseViewHolder(val binding: DynamicCardRecentlyAddedCourseBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))

            itemView.setOnClickListener {
                // adapterPosition is -1 while the holder has no bound position, and getOrNull then
                // yields null, so the tap is dropped instead of throwing.
                courses?.getOrNull(adapterPosition)?.let { course ->
                    onCourseClickListener.onCourseSelected(course)
                }
            }
        }

        fun bind(course: CourseBaseModel?) {
            binding.tvCourseTitle.text = course?.name

            ViewUtils.loadImage(
                binding.ivCourseImage,
                course?.thumbnail,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_default_placeholder_course),
                4f
            )

            // The call-to-action appears when the course is purchased or has an unpaid instalment.
            // The unpaid case decides the label, so a purchased course with an unpaid instalment
            // reads as pay instalment.
            binding.tvContinueLearning.visibility = (course?.isPurchased.isYes() || course?.unpaidInstallment.isYes()).toVisibleOrGone()
            binding.tvContinueLearning.text = if (course?.unpaidInstallment.isYes()) itemView.context.getString(R.string.pay_instalment) else itemView.context.getString(R.string.continue_learning)

            // Price info is shown only when the call-to-action is hidden, so a card shows one or
            // the other, never both.
            binding.llPriceInfo.visibility = (binding.tvContinueLearning.visibility != View.VISIBLE).toVisibleOrGone()

            binding.llCouponDiscount.visibility = (course?.couponTagEmblem != null).toVisibleOrGone()
            course?.couponTagEmblem?.let { emblem ->
                with(this@CourseListAdapter2.context) {
                    binding.tvCouponDiscount.text = emblem.text
                    binding.ivIconCoupon.visibility = emblem.icon?.isNotEmpty().toVisibleOrGone()
                    ViewUtils.loadImage(binding.ivIconCoupon, emblem.icon, R.drawable.ic_list)
                    // White and the orange colour resource are passed as fallback colours next to
                    // the emblem's own text and background colours.
                    ViewUtils.setHexTextColor(
                        binding.tvCouponDiscount,
                        emblem.color,
                        ViewUtils.getColorResource(this, R.color.white)
                    )
                    ViewUtils.setDrawableColor(
                        ContextCompat.getDrawable(this, R.drawable.shape_rectangle_filled_orange_r2),
                        binding.llCouponDiscount,
                        emblem.bgColor,
                        ViewUtils.getColorResource(this, R.color.color_FC7C49)
                    )
                }
            }

            // Free courses show only tvDiscPrice, with the free label. Paid courses start with the
            // original price and percent views visible, and the discount check below decides the
            // rest.
            val isFreeCourse: Boolean = course?.isFreeCourse.isYes()

            binding.tvPrice.visibility = (!isFreeCourse).toVisibleOrGone()
            binding.tvDiscount.visibility = (!isFreeCourse).toVisibleOrGone()
            binding.tvDiscPrice.visibility = (isFreeCourse).toVisibleOrGone()

            if (isFreeCourse) {
                binding.tvDiscPrice.text = binding.tvDiscPrice.context.getString(R.string.free)
                binding.tvDiscPrice.setTextColor(ContextCompat.getColor(binding.tvDiscPrice.context, R.color.admin_text))
            } else {
                binding.tvDiscPrice.setTextColor(ContextCompat.getColor(binding.tvDiscPrice.context, R.color.color_3C4852))

                binding.tvPrice.text = String.format("%s", CurrencyUtils.locale.format(course?.price?.roundToInt().toString(), maximumFractionDigits = 0))

                // With a zero discount only the original price is shown, styled as the main price
                // at 16sp bold in the dark colour.
                if (course?.discount == 0f) {
                    binding.tvDiscount.visibility = View.GONE
                    binding.tvDiscPrice.visibility = View.GONE
                    binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.tvPrice.setTypeface(binding.tvPrice.typeface, Typeface.BOLD)
                    binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_3C4852))
                    // Setting and then clearing the flag leaves it off, which removes any
                    // strike-through a reused holder kept from a discounted course.
                    binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvPrice.paintFlags = binding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    binding.tvDiscount.visibility = View.VISIBLE
                    binding.tvDiscPrice.visibility = View.VISIBLE
                    binding.tvPrice.setTypeface(Typeface.create(binding.tvPrice.typeface, Typeface.NORMAL))
                    binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_7A8B94))
                    binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // The final price is price minus discount, rounded for display: a price of 999.6
                // with a discount of 200 gives 799.6, shown as 800.
                val finalPrice: Float? = if (course != null) course.price - course.discount else null
                binding.tvDiscPrice.text = String.format("%s", CurrencyUtils.locale.format(finalPrice?.roundToInt().toString(), maximumFractionDigits = 0))

                // Percentage off stays 0 unless both discount and price are positive
                var discountPercent = 0f
                if (course != null) {
                    val discount = course.discount.takeIf { it > 0f }
                    if (discount != null) {
                        val price = course.price.takeIf { it > 0f }
                        // For example, a discount of 250 on a price of 1000 gives 25, shown as 25
                        // followed by the percent-off string.
                        val percent = if (price != null) discount / price * 100 else null
                        if (percent != null) {
                            discountPercent = percent
                        }
                    }
                }

                binding.tvDiscount.text =
                        String.format("%s%s", discountPercent.roundToInt().toString(), this@CourseListAdapter2.context?.getString(R.string.percent_off))
            }

            // Clearing the tag adapter first means a reused holder shows no leftover tags when
            // this course has a null or empty tag list.
            binding.rvTags.adapter = null
            course?.let { item ->
                if (item.courseTags != null) {
                    if (item.courseTags?.isNotEmpty() == true) {
                        binding.rvTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        binding.rvTags.adapter = EmblemTagsAdapter(item.courseTags, AppConstants.CardSource.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding = DynamicCardRecentlyAddedCourseBinding.inflate(LayoutInflater.from(context), parent, false)
        return CourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        bindCourse(holder, position)
    }

    private fun bindCourse(holder: CourseViewHolder, position: Int) {
        // The position must lie within this list, which getItemCount also reads, so the list
        // should change only through addCourses and clearCourses followed by their redraw.
        val course = courses?.get(position)
        course?.let {
            holder.bind(it)
        }
    }

    fun setSelectionEnabled(selectionEnabled: Boolean) {
        this.selectionEnabled = selectionEnabled
    }

    override fun getItemCount(): Int {
        return courses?.size ?: 0
    }

}
