/*
 * Builds one ViewPager page per live class. Each page is inflated, filled with a heading, a
 * thumbnail, a label and up to three emblems, then added to the container and returned as its own
 * key. Tapping a page sends a card event with its position and section index, then follows the
 * model's deeplink if there is one. Emblems that carry epoch values show a formatted date range
 * instead of their plain text. Exceptions raised while binding labels and emblems are logged and
 * swallowed, so a bad colour string does not abort building the page.
 */
package app.renravex

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import app.wellenia.DynamicCardsView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.LiveClassResponse
import co.valmera.app.data.model.videostore.course.Label
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class LiveClassesPagerAdapter(private val context: Context,
                              private val liveClasses: ArrayList<LiveClassResponse>?,
                              private val listener : DynamicCardsView?,
                              private val sourceScreen : String?,
                              private val sectionIndex: Int
)
    : PagerAdapterBase() {

    private var sectionTitle:String? = null

    fun setSectionTitle(sectionTitle:String?){
        this.sectionTitle = sectionTitle
    }

    /**
     * Removes the same view that instantiateItem returned as the page key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A null list gives zero pages, so instantiateItem is never asked for a position.
     */
    override fun getCount() = liveClasses?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_classes, container, false)

        var rl:ViewGroup = view as ViewGroup
        // A null entry still gets an inflated page, but it is left unbound and has no click
        // handler.
        val liveClass = liveClasses?.get(position)
        liveClass?.let {model->
            rl.findViewById<TextView>(R.id.heading).text = model.heading
            ViewUtils.loadImage(
                rl.findViewById<ImageView>(R.id.iv_thumbnail),
                model.imageUrl,
                null)
            bindLabelView(model.emblem1, rl.findViewById<LinearLayout>(R.id.llLabel), rl.findViewById<TextView>(R.id.tv_label))
            bindEmblem(model.emblem2,rl.findViewById<LinearLayout>(R.id.llEmblem1), rl.findViewById<TextView>(R.id.tv_emblem1), rl.findViewById<ImageView>(R.id.iv_emblem1))
            bindEmblem(model.emblem3,rl.findViewById<LinearLayout>(R.id.llEmblem2), rl.findViewById<TextView>(R.id.tv_emblem2), rl.findViewById<ImageView>(R.id.iv_emblem2))
            bindEmblem(model.emblem4,rl.findViewById<LinearLayout>(R.id.llEmblem3), rl.findViewById<TextView>(R.id.tv_emblem3), rl.findViewById<ImageView>(R.id.iv_emblem3))

            // The listener captures this page's position and model when the page is built.
            rl.setOnClickListener {

                // Extra event attributes. The heading is added only when it is non-null, so the
                // map may be empty.
                val hashMap:HashMap<String, Any> = HashMap()
                model.heading?.let {
                    hashMap["heading"] = it
                }
                // The event is sent before navigating, even when the deeplink is null.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context, position, sectionIndex, "live_session_card", null, model.deeplink, null, null, sourceScreen, hashMap)
                model.deeplink?.let {
                    DeeplinkNavigator.handleDeeplink(context, it,null)
                }
            }
        }

        container.addView(rl)
        return rl
    }

    /**
     * Identity comparison works because instantiateItem returns the inflated view itself as the
     * key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Hides the container when the label is null or its text is empty. Otherwise it tints the
     * background with bgColor and colours the text, falling back to white.
     */
    fun bindLabelView(label: Label?, llLabel: LinearLayout, TvLabel: TextView) {
        try {
            if (label == null || TextUtils.isEmpty(label.text)) {
                llLabel.visibility = View.GONE
            } else {
                // The container is made visible before the colour is parsed. If parsing throws,
                // the catch leaves it shown without new text.
                llLabel.visibility = View.VISIBLE
                ViewUtils.tint(llLabel.background, Color.parseColor(label.bgColor))
                TvLabel.text = label.text
                ViewUtils.setTextColorFromHex(TvLabel, label.color, "#FFFFFF")
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }

    /**
     * The emblem is shown only for a non-null label with non-empty text. The icon is shown only
     * when iconUrl is also non-empty.
     */
    fun bindEmblem(label: Label?, llEmblem: LinearLayout, tvEmblem: TextView, iconEmblem: ImageView?) {
        try {
            if (label != null) {
                if (!TextUtils.isEmpty(label.text)) {
                    if (!TextUtils.isEmpty(label.iconUrl)) {
                        iconEmblem?.visibility = View.VISIBLE
                        ViewUtils.loadImage(iconEmblem, label.iconUrl,null)
                    } else {
                        iconEmblem!!.visibility = View.GONE

                    }
                    llEmblem.visibility = View.VISIBLE
                    ViewUtils.tint(llEmblem.background, Color.parseColor(label.bgColor))
                    // If either epoch is set, the text comes from showDateRange, which uses
                    // label.txt as the prefix rather than label.text.
                    if(label.epoch1 == null  && label.epoch2 == null)
                    {
                        tvEmblem.text = label.text
                    }
                    else{
                        showDateRange(tvEmblem,label.txt ,label.epoch1,label.epoch2)
                    }
                    // Emblem text falls back to a translucent black when label.color is missing or
                    // unparsable.
                    ViewUtils.setTextColorFromHex(tvEmblem, label.color, "#DE000000")
                } else {
                    llEmblem.visibility = View.GONE

                }
            } else {
                llEmblem.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }

    // Shows the optional prefix text, then the start and end date-times when present
    private fun showDateRange(textView : TextView, text: String?, epoch1: Long?, epoch2: Long?) {
        // The prefix is concatenated with no separator. For example, prefix "Live " with only
        // epoch2 set gives "Live  - " followed by the formatted date and time.
        var finalString = ""
        if(!text.isNullOrEmpty())
        {
            finalString += text
        }
        epoch1?.let {
            // The date and time are formatted separately and joined through the
            // comma_separated_full_date_time string resource.
            val dateString = String.format(textView.context.getString(R.string.comma_separated_full_date_time), DateUtils2.formatDate(it, DateUtils2.dateFormat), DateUtils2.formatDate(it, DateUtils2.timeFormat))
            finalString += dateString
        }
        epoch2?.let {
            val dateString = String.format(textView.context.getString(R.string.comma_separated_full_date_time), DateUtils2.formatDate(it, DateUtils2.dateFormat), DateUtils2.formatDate(it, DateUtils2.timeFormat))
            finalString += " - $dateString"
        }
        textView.text = finalString
    }

}
