/*
 * Shows a list of featured course cards in a RecyclerView, built from a nullable list of
 * CarouselCardItemNew. onCreateViewHolder inflates one card layout per holder. The holder looks up
 * its views once and attaches click listeners that find the current item only when a tap happens.
 * onBindViewHolder hands off to bindItem, which fills the heading, images and left tag label, then
 * fills three emblem slots through bindEmblem. The items list, context, sourcePage and cacheKey
 * are shared with the inner holder, which reads them from its click handlers.
 */
package app.renravex

import androidx.core.content.ContextCompat
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardItemNew
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class FeaturedCoursesAdapter(
    mContext: Context,
    val items: ArrayList<CarouselCardItemNew>?,
    val cacheKey: String,
    val sourcePage: String?
) : RecyclerView.Adapter<FeaturedCoursesAdapter.FeaturedCourseViewHolder>() {

    /**
     * Used for loading drawables and for opening deeplinks from the holder's click handlers.
     */
    private val context: Context = mContext
    /**
     * Created once from the constructor context and reused for every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var selectedTag: String? = null

    /**
     * This is an inner class so its click handlers can read the adapter's items, context,
     * sourcePage and cacheKey.
     */
    inner class FeaturedCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headingText: TextView = itemView.findViewById(R.id.tv_heading)
        private val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label)
        private val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        private val leftLabelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        private val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        private val titleIcon: ImageView = itemView.findViewById(R.id.iv_title_icon)
        private var centerThumb: ImageView = itemView.findViewById(R.id.iv_center_thumb)
        private val labelContainer1: LinearLayout = itemView.findViewById(R.id.ll_label_container1)
        private val labelIcon1: ImageView = itemView.findViewById(R.id.iv_label_1)
        private val labelText1: TextView = itemView.findViewById(R.id.tv_label_1)
        private val labelContainer2: LinearLayout = itemView.findViewById(R.id.ll_label_container2)
        private val labelIcon2: ImageView = itemView.findViewById(R.id.iv_label_2)
        private val labelText2: TextView = itemView.findViewById(R.id.tv_label_2)
        private val labelContainer3: LinearLayout = itemView.findViewById(R.id.ll_label_container3)
        private val labelIcon3: ImageView = itemView.findViewById(R.id.iv_label_3)
        private val labelText3: TextView = itemView.findViewById(R.id.tv_label_3)
        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the card is bound, so a
                // recycled holder opens the deeplink of the card it currently shows.
                val item = items?.get(bindingAdapterPosition)
                item?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(context, it, null)
                }
            }
            // Third label click
            labelContainer3.setOnClickListener {
                val item = items?.get(bindingAdapterPosition)
                // Only the third emblem slot gets a click handler, and only its deeplink gets a
                // clickSource. The clickSource is set on the deeplink object held in the list,
                // from sourcePage and cacheKey, just before navigating.
                item?.emblem3?.deeplink?.let { deeplink ->
                    deeplink.clickSource = ViewUtils.buildClickSource(sourcePage, cacheKey)
                    DeeplinkNavigator.openDeeplink(context, deeplink)
                }
            }

            // Title icon click
            titleIcon.setOnClickListener {
                // Because the title icon has its own click listener, Android delivers a tap on it
                // to this handler rather than to the card-level listener.
                val item = items?.get(bindingAdapterPosition)
                item?.headingIconDeeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(context, deeplink)
                }
            }
        }

        /**
         * These accessors only return view references that were looked up once when the holder was
         * built, so bindItem can reach the private views without calling findViewById again.
         */
        fun getCenterThumb(): ImageView {
            return centerThumb
        }

        fun getHeadingText(): TextView {
            return headingText
        }

        fun getThumbnail(): ImageView {
            return thumbnail
        }

        fun getLeftLabelContainer(): LinearLayout {
            return leftLabelContainer
        }

        fun getLabelContainer1(): LinearLayout {
            return labelContainer1
        }

        fun getLabelContainer2(): LinearLayout {
            return labelContainer2
        }

        fun getLabelContainer3(): LinearLayout {
            return labelContainer3
        }

        fun getLabelIcon1(): ImageView {
            return labelIcon1
        }

        fun getLabelIcon2(): ImageView {
            return labelIcon2
        }

        fun getLabelIcon3(): ImageView {
            return labelIcon3
        }

        fun getLabelText1(): TextView {
            return labelText1
        }

        fun getLabelText2(): TextView {
            return labelText2
        }

        fun getLabelText3(): TextView {
            return labelText3
        }

        fun getLeftLabelText(): TextView {
            return leftLabelText
        }

        fun getLeftLabelTriangle(): ImageView {
            return leftLabelTriangle
        }

        fun getTitleIcon(): ImageView {
            return titleIcon
        }
    }
    override fun onBindViewHolder(holder: FeaturedCourseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: FeaturedCourseViewHolder, position: Int) {
        // getItemCount is 0 when items is null, so RecyclerView only binds when the list exists.
        // The safe calls below are still needed because the declared type is nullable.
        val item: CarouselCardItemNew? = items?.get(position)

        // Set heading text
        holder.getHeadingText().text = item?.heading?.let { it } ?: ""

        // Set thumbnail image
        ViewUtils.loadImage(holder.getThumbnail(), item?.imgUrl, R.drawable.course_placeholder)


        // Every optional view is shown or hidden on every bind, because holders are reused. For
        // example, if a card with an iconUrl is followed by one without, the center image would
        // otherwise stay visible with the old picture.
        if(!item?.iconUrl.isNullOrEmpty()) {
            holder.getCenterThumb().visibility = View.VISIBLE
            ViewUtils.loadImage(holder.getCenterThumb(), item?.iconUrl)
        } else {
            holder.getCenterThumb().visibility = View.GONE
        }

        if(!item?.headingIconUrl.isNullOrEmpty()) {
            holder.getTitleIcon().visibility = View.VISIBLE
            ViewUtils.loadImage(holder.getTitleIcon(), item?.headingIconUrl)
        } else {
            holder.getTitleIcon().visibility = View.GONE
        }

        // Handle left label tag
        item?.tag?.let {tag ->
            if(tag.heading != null) {
                // The triangle drawable is fetched fresh on each bind and colored with
                // bgTriangleColor, with a fixed hex passed as the default. The text color and text
                // background are set the same way.
                val dr = ContextCompat.getDrawable(context, R.drawable.bg_left_label_triangle)
                ViewUtils.setDrawableColor(dr, holder.getLeftLabelTriangle(), tag.bgTriangleColor,"#FF5454")
                holder.getLeftLabelContainer().visibility = View.VISIBLE
                holder.getLeftLabelText().text = tag.heading
                ViewUtils.setTextColorFromHex(holder.getLeftLabelText(), tag.color, "#ffffff")
                ViewUtils.setBackgroundColorFromHex(holder.getLeftLabelText(), tag.bgColor, "#FF5454")
            } else {
                holder.getLeftLabelContainer().visibility = View.GONE
            }
        } ?: run {
            holder.getLeftLabelContainer().visibility = View.GONE
        }

        // The three slots share one routine. A null emblem hides its whole slot, so a card with
        // only emblem1 shows one label.
        bindEmblem(item?.emblem1, holder.getLabelIcon1(), holder.getLabelText1(), holder.getLabelContainer1())
        bindEmblem(item?.emblem2, holder.getLabelIcon2(), holder.getLabelText2(), holder.getLabelContainer2())
        bindEmblem(item?.emblem3, holder.getLabelIcon3(), holder.getLabelText3(), holder.getLabelContainer3())
    }

    /**
     * The container is shown for any non-null emblem, while its text and icon are switched on and
     * off separately. For example, an emblem with text "New" and no icon shows the container and
     * the text, with the icon GONE.
     */
    fun bindEmblem(
        emblem: EmblemModel?,
        iconImageView: ImageView,
        textView: TextView,
        container: LinearLayout
    ) {
        emblem?.let { emblemModel ->
            // Show the container whenever an emblem is present
            container.visibility = View.VISIBLE

            // Show the text only when it is not empty
            if (!TextUtils.isEmpty(emblemModel.text ?: "")) {
                textView.visibility = View.VISIBLE
                textView.text = emblemModel.text
                ViewUtils.setTextColorFromHex(textView, emblemModel.color, "#333333")
                // The background is tinted only when there is text; with no bgColor, or a malformed
                // one, it defaults to white.
                ViewUtils.tint(
                    container.background,
                    ViewUtils.parseColor(emblemModel.bgColor, "#FFFFFF")
                )
            } else {
                textView.visibility = View.GONE
            }

            if (!emblemModel.icon.isNullOrEmpty()) {
                iconImageView.visibility = View.VISIBLE
                // null is passed as the placeholder argument here, unlike the course thumbnail.
                ViewUtils.loadImage(iconImageView, emblemModel.icon, null)
            } else {
                iconImageView.visibility = View.GONE
            }
        } ?: run {
            container.visibility = View.GONE
        }
    }

    /**
     * A null list counts as zero items, so nothing is bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * attachToRoot is false because RecyclerView attaches the view itself; passing parent still
     * applies the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCoursesAdapter.FeaturedCourseViewHolder {
        val lpbinding = inflater.inflate(R.layout.item_featured_courses_new, parent, false)
        return FeaturedCourseViewHolder(lpbinding)
    }
    fun setSelectedTag(selectedTag: String?) {
        this.selectedTag = selectedTag
    }
}
