/*
 * Pages through continue-learning items in a ViewPager, inflating a new page view for each
 * position instead of recycling one. Each page shows a heading, subheading, progress bar, icon and
 * thumbnail. A click builds an analytics payload from the fields that are present, sends a card
 * event, then opens the deeplink if there is one. Each page is keyed by its own view:
 * instantiateItem adds and returns the layout, destroyItem removes it, and isViewFromObject
 * compares by reference.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.ContentResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.applyImage
import co.valmera.app.utils.loadImage
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase

class ContinueLearningPagerAdapter(
    private val mContext: Context, private val items: ArrayList<ContentResponseModel>?,
    private val sourceScreen: String?, private val sectionType: Int
) : PagerAdapterBase() {

    var screenName: String? = null

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // Inflated with attachToRoot false because the layout is added to the pager explicitly
        // just before it is returned.
        val layout = inflater.inflate(R.layout.item_continue_learning, collection, false) as ViewGroup

        // For a null model the page keeps the layout's default content and gets no click listener.
        val studentData = items?.get(position)
        studentData?.let { model ->
            (layout.findViewById<View>(R.id.heading) as TextView).text = model.heading
            (layout.findViewById<View>(R.id.subHeading) as TextView).text = model.subHeading
            layout.findViewById<ProgressBar>(R.id.pb_view_progress).progress = model.progress
            layout.findViewById<ImageView>(R.id.icon).applyImage(model.icon)
            layout.findViewById<ImageView>(R.id.iv_thumbnail).loadImage(model.imageUrl, null)

            layout.setOnClickListener {

                // Optional text keys are added only when non-null. percentage_progress is always
                // present.
                val analyticsPayload = hashMapOf<String, Any>()
                model.heading?.let { analyticsPayload["heading"] = it }
                model.subHeading?.let { analyticsPayload["sub_heading"] = it }
                model.imageUrl?.let { analyticsPayload["image_url"] = it }
                analyticsPayload["percentage_progress"] = model.progress

                // position is the value captured when this page was instantiated and is passed as
                // the card index.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    mContext,
                    position,
                    sectionType,
                    "continue_card",
                    null,
                    model.deeplink,
                    null,
                    null,
                    sourceScreen,
                    analyticsPayload
                )

                // The analytics event above is sent even when the deeplink is null. Navigation
                // happens only when one exists.
                model.deeplink?.let { DeeplinkNavigator.openDeeplink(mContext, it, null) }
            }
        }

        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Reference identity works because instantiateItem returns the same view it added to the
        // container.
        return view === `object`
    }

}
