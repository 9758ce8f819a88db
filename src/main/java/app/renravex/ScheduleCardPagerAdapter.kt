/*
 * Builds ViewPager pages for schedule cards. For each page it picks one of three CardResponseModel
 * variants by comparing the current time with timeStamp1 and timeStamp2. instantiateItem picks the
 * variant, reports timeStamp1 to adapterCallback through onTimeUpdated, draws the variant with
 * bindCard, then sets up sharing and the assignee label. The choice is made once when a page is
 * created, so a built page keeps its variant until the pager recreates it. bindCard must run
 * before the assignee step, because that step reads the CTA visibility bindCard leaves behind.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.dpToPx
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import app.wellenia.DeeplinkNavigator as DynamicCardAdapterCallback
import app.ui.binding.ItemDynamicCardYourScheduleBinding
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardsDataModel
import co.valmera.app.utils.DateFormatter
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ShareHelper
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat as ContextDrawables
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import java.util.ArrayList
import java.util.Calendar

class ScheduleCardPagerAdapter(
    private val context: Context,
    private val items: ArrayList<ItemYourScheduleCardsDataModel>?,
    private val adapterCallback: DynamicCardAdapterCallback
) : PagerAdapterBase() {

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Removes the page root that instantiateItem added and returned as this page's key.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * The key returned by instantiateItem is the page's root view itself, so an equality check is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: ItemDynamicCardYourScheduleBinding = ItemDynamicCardYourScheduleBinding.inflate(inflater, collection, false)
        val yourScheduleCardsDataModel = items?.get(position)
        val timeStamp1Value = yourScheduleCardsDataModel?.timeStamp1
        // Without a model or timeStamp1, the card falls back to the before-start data with the CTA
        // restricted. A null model binds nothing.
        if(yourScheduleCardsDataModel == null || timeStamp1Value == null){
            yourScheduleCardsDataModel?.beforeTimeStamp1?.let {
                bindCard(binding, it, true)
            }
        }
        else {
            val timeStamp1 = timeStamp1Value.toLong()
            // These are wall-clock milliseconds compared directly with both timestamps, so those
            // timestamps are read as epoch milliseconds.
            val currentTimeStamp = Calendar.getInstance().timeInMillis
            // time left until timeStamp2, null when there is none
            val timeStamp2Remaining = yourScheduleCardsDataModel.timeStamp2?.toLong()?.minus(currentTimeStamp)

            var fetchedData = false

            // Example with now at 1000: timeStamp1 1500 is before start. timeStamp1 500 with
            // timeStamp2 2000 (remaining 1000), or with no timeStamp2, is during. timeStamp1 500
            // with timeStamp2 800 (remaining -200) is completed.
            when{

                //first case event not started yet
                timeStamp1 - currentTimeStamp > 0 -> {
                    //before start time data
                    yourScheduleCardsDataModel.beforeTimeStamp1?.let {
                        fetchedData = true
                        // Only the before-start case reports true to onTimeUpdated and restricts
                        // the CTA.
                        adapterCallback.onTimeUpdated(timeStamp1,true)
                        bindCard(binding, it, true)
                    }
                }

                //second case event
                (timeStamp1 - currentTimeStamp < 0 && (timeStamp2Remaining == null || timeStamp2Remaining > 0)) -> {
                    //during event time after data
                    yourScheduleCardsDataModel.afterTimeStamp1?.let {
                        fetchedData = true
                        adapterCallback.onTimeUpdated(timeStamp1,false)
                        bindCard(binding, it, false)
                    }
                }

                // event completed
                (timeStamp1 - currentTimeStamp < 0 && (timeStamp2Remaining != null && timeStamp2Remaining < 0)) -> {
                    //post time after data
                    yourScheduleCardsDataModel.afterTimeStamp2?.let {
                        fetchedData = true
                        adapterCallback.onTimeUpdated(timeStamp1,false)
                        bindCard(binding, it, false)
                    }
                }

                // exactly on a boundary: nothing is bound and there is no fallback
                else -> fetchedData = true
            }
            // Reached when the matching phase has no data, such as an ongoing event whose
            // afterTimeStamp1 is null. The before-start data is shown instead, again with the CTA
            // restricted.
            if(!fetchedData) {
                yourScheduleCardsDataModel.beforeTimeStamp1?.let {
                    bindCard(binding, it, true)
                }
            }
        }

        //assignee
        binding.tvAssignee.visibility = (yourScheduleCardsDataModel?.emblem4 != null).toVisibleOrGone()

        // The share icon appears only for a non-empty shareLink, and a click shares whatever link
        // the model holds at that moment.
        binding.ivShareLiveClass.visibility = yourScheduleCardsDataModel?.shareLink.isNotEmpty().toVisibleOrGone()

        binding.ivShareLiveClass.setOnClickListener {
            ShareHelper.getInstance().share(binding.root.context, yourScheduleCardsDataModel?.shareLink)
        }
        // When getDataManager grants assigning, the assignee label replaces the earlier emblem4
        // check. It shows only while bindCard has left the CTA hidden, which it does for
        // restricted cards, so here the label and the CTA never both show.
        yourScheduleCardsDataModel?.emblem4?.let { emblem ->
            if (adapterCallback.getDataManager()?.canAssignLiveClass.isYes()){
                binding.tvAssignee.visibility = (binding.tvCta.visibility != View.VISIBLE).toVisibleOrGone()
                binding.tvAssignee.text = emblem.text
                ViewUtils.setTextColor(binding.tvAssignee, emblem.color, ViewUtils.getColorString(context, R.color.black))
                ViewUtils.setIconDrawable(binding.tvAssignee ,emblem.icon , ContextDrawables.getDrawable(context, R.drawable.ic_user_vector), 14.dpToPx(context))
            }
        }
        // The pager needs the view attached here. Returning the same root makes it the key that
        // isViewFromObject and destroyItem rely on.
        collection.addView(binding.root)
        return binding.root
    }

    /**
     * Fills one card layout from a single CardResponseModel. restrictCta marks before-start data,
     * whose CTA is hidden for users allowed to assign live classes.
     */
    fun bindCard(itemYourScheduleBinding: ItemDynamicCardYourScheduleBinding,timeStampDataResponse: CardResponseModel,restrictCta : Boolean)
    {
        // Each of the three emblems is hidden when absent; otherwise its icon is loaded, passing
        // the rounded white drawable.
        itemYourScheduleBinding.emblem1.visibility = (timeStampDataResponse.emblem1 != null).toVisibleOrGone()
        timeStampDataResponse.emblem1?.let {
            ViewUtils.loadImage(itemYourScheduleBinding.emblem1,it.icon,R.drawable.bg_rounded_white)
        }

        itemYourScheduleBinding.emblem2.visibility = (timeStampDataResponse.emblem2 != null).toVisibleOrGone()
        timeStampDataResponse.emblem2?.let {
            ViewUtils.loadImage(itemYourScheduleBinding.emblem2,it.icon,R.drawable.bg_rounded_white)
        }

        itemYourScheduleBinding.emblem3.visibility = (timeStampDataResponse.emblem3 != null).toVisibleOrGone()
        timeStampDataResponse.emblem3?.let {
            ViewUtils.loadImage(itemYourScheduleBinding.emblem3,it.icon,R.drawable.bg_rounded_white)
        }

        itemYourScheduleBinding.tvTitle.visibility = timeStampDataResponse.heading.isNotEmpty().toVisibleOrGone()
        itemYourScheduleBinding.tvTitle.text = timeStampDataResponse.heading

        itemYourScheduleBinding.tvSubtitle.visibility = timeStampDataResponse.subHeading.isNotEmpty().toVisibleOrGone()
        itemYourScheduleBinding.tvSubtitle.text = timeStampDataResponse.subHeading

        ViewUtils.setIconDrawable(itemYourScheduleBinding.tvDate,timeStampDataResponse.footer?.icon,ContextDrawables.getDrawable(context, R.drawable.ic_clock_time),14.dpToPx(context))
        // Visibility follows the footer heading even when the text below is built from epochs
        // instead.
        itemYourScheduleBinding.tvDate.visibility = timeStampDataResponse.footer?.heading.isNotEmpty().toVisibleOrGone()

        // A null or -1 epoch1 means there is no time to format, so the footer heading is shown as
        // it is.
        if(timeStampDataResponse.footer?.epoch1 == null || timeStampDataResponse.footer?.epoch1 == -1L){
            itemYourScheduleBinding.tvDate.text = timeStampDataResponse.footer?.heading
        }
        else{
            val date1 = DateFormatter.formatEpoch(timeStampDataResponse.footer?.epoch1,DateFormatter.DATE_FORMAT) + ", "
            val time1 = DateFormatter.formatEpoch(timeStampDataResponse.footer?.epoch1,DateFormatter.TIME_FORMAT)

            var timeString = date1 + time1

            val epoch2 = timeStampDataResponse.footer?.epoch2
            if(epoch2 != null && epoch2 != -1L){
                val date2 = DateFormatter.formatEpoch(epoch2,DateFormatter.DATE_FORMAT) + ", "
                val time2 = DateFormatter.formatEpoch(epoch2,DateFormatter.TIME_FORMAT)

                // date1 ends with ", ", so the trimmed string is never empty and the " - "
                // separator is always added.
                val endDate = if(timeString.trim().isNotEmpty()) " - " else ""

                // The second date is dropped when it formats the same as the first, ignoring case.
                // If both days format as D, the text reads "D, T1 - T2"; otherwise it reads "D1,
                // T1 - D2, T2".
                timeString += endDate + (if(date1.equals(date2,true)) "" else date2) + time2
            }

            // The optional footer text1 is prefixed, and trimming removes spaces at the edges.
            itemYourScheduleBinding.tvDate.text = ((timeStampDataResponse.footer?.text1 ?: "") + timeString).trim()
        }

        itemYourScheduleBinding.tvCta.visibility = (timeStampDataResponse.cta != null).toVisibleOrGone()
        itemYourScheduleBinding.tvCta.text = timeStampDataResponse.cta?.text
        // The listener is set even without a CTA or deeplink, and the click then does nothing.
        itemYourScheduleBinding.tvCta.setOnClickListener {
            timeStampDataResponse.cta?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(context, it, null)
            }
        }

        itemYourScheduleBinding.rootCard.setOnClickListener {
            timeStampDataResponse.deeplink?.let {
                DeeplinkNavigator.openDeeplink(context, it, null)
            }
        }

        // This runs after the CTA visibility is set, so it overrides it. The assignee label in
        // instantiateItem can then take the freed spot.
        if(restrictCta && adapterCallback.getDataManager()?.canAssignLiveClass.isYes()){
            itemYourScheduleBinding.tvCta.visibility = View.GONE
        }
    }
}
