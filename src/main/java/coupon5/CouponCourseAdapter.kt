/*
 * Feeds a RecyclerView with coupon course rows. setItems replaces the backing list and addItems
 * appends to it, and both trigger a full rebind. Each holder fills the name, creator, original and
 * discounted price, discount percentage and thumbnail from a CoursesModel. The context passed to
 * the constructor is kept for the string resources used while binding.
 */
package coupon5

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.tutor.couponManagement.couponModels.CoursesModel
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat

class CouponCourseAdapter(context: Context) : RecyclerView.Adapter<CouponCourseAdapter.CourseViewHolder>() {

    /**
     * Assigned once in init and readable from outside, with no outside setter.
     */
    var context: Context? = null
        private set
    /**
     * Starts empty, so the list shows no rows until setItems or addItems supplies data.
     */
    private var items = ArrayList<CoursesModel>()

    init {
        this.context = context
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.coupon_course_selected_item, parent, false)
        // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
        return CourseViewHolder(itemView!!)
    }

    fun setItems(list: ArrayList<CoursesModel>?) {
        list?.let {
            // Stores the caller's ArrayList object itself, so later addItems calls modify that
            // same list; a null list leaves the current items in place.
            items = it
            notifyDataSetChanged()
        }
    }

    fun addItems(list: ArrayList<CoursesModel>?) {
        list?.let {
            // Appends to the current list; a null list is ignored and no refresh happens.
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(courseDetails: CoursesModel) {
            val imgThumnail: ImageView = itemView.findViewById(R.id.img_Thumbnail)
            val heading = itemView.findViewById<TextView>(R.id.heading)
            val subHeading = itemView.findViewById<TextView>(R.id.tv_subheading)
            val discPrice = itemView.findViewById<TextView>(R.id.tv_disc_price_text)
            val strikePrice = itemView.findViewById<TextView>(R.id.tv_striked_price_text)
            val discPercent = itemView.findViewById<TextView>(R.id.tv_off_percent_text)

            heading.text = courseDetails.getName()
            subHeading.text = context?.getString(R.string.created_by) + courseDetails.getCreatedBy()?.getName()
            strikePrice.text =
                    CurrencyUtils.getInstance().formatPrice(courseDetails.getPrice().toString())
            // Exact comparison with 0f: only a discount of exactly zero hides the percent label.
            if (courseDetails.getDiscount() == 0f) {
                courseDetails.getPrice()
                discPercent.visibility = View.GONE
                strikePrice.setPaintFlags(strikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                strikePrice.setPaintFlags(strikePrice.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            } else {
                strikePrice.setVisibility(View.VISIBLE)
                discPercent.setVisibility(View.VISIBLE)
                strikePrice.setPaintFlags(strikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                courseDetails.getPrice()
                courseDetails.getDiscount()
            }
            // Discounted price is price minus discount; for example, price 500 with discount 100
            // shows a formatted 400.
            discPrice.text =
                    CurrencyUtils.getInstance().formatPrice((courseDetails.getPrice() - courseDetails.getDiscount()).toString())

            // Uses the default locale's decimal separator; discount 100 on price 500 gives 100 /
            // 500 * 100 = 20.0, shown as "20.0" followed by the percent_off string.
            val percent: String = java.lang.String.format(
                "%.1f",
                (courseDetails.getDiscount() / courseDetails.getPrice() * 100)
            )
            discPercent.text = percent + context?.getString(R.string.percent_off)
            // The placeholder drawable from the row's own context is passed along with the
            // course's image URL.
            ViewUtils.loadImage(
                imgThumnail,
                courseDetails.getImageUrl(),
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_default_placeholder_course)
            )
        }
    }
}
