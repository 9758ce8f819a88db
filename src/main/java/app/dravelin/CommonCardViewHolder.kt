/*
 * Shows a card built from a DynamicCardCommonDataModel as three parts: a heading, an optional
 * call-to-action row, and a horizontal list of cards. bindCardData fills one props map with
 * tracking values: the cache key, the heading, the bind position and the CTA deeplink parameters.
 * The same map is passed to the CTA click handler and to the SubcategoryAdapter, so both paths
 * report the same values. The layout manager is set once in init, while a new adapter is created
 * on every bind.
 */
package app.dravelin

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.wellenia.DeeplinkNavigator
import app.wellenia.DynamicCardViewHolder
import app.renravex.SubcategoryAdapter
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils

class CommonCardViewHolder(itemView: View, viewType: Int, mContext: Context, screenName: String?, adapterCallback: DeeplinkNavigator) : DynamicCardViewHolder(itemView, viewType, mContext) {
    private val adapterCallback: DeeplinkNavigator
    private val screenName: String?


    override fun bindCardData(option: DynamicCardModel) {
        // This is a safe cast. If the data is not this model, model is null and every model?.
        // access gives null, so the heading, the CTA and the list stay empty instead of throwing.
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        val props = HashMap<String, Any>()
        option.cacheKey?.let {
            props["cache_key"] = it
        }
        model?.heading?.let {
            props["heading_text"] = it
        }
        // The position is read once at bind time, so it is the bind position, not the position at
        // click time.
        props["vertical_position"] = position
        // Only non-null deeplink parameters become keys. For example, a deeplink with screen set
        // and paramOne null adds only category_deeplink_screen.
        model?.cta?.deeplink?.let {
            it.paramOne?.let { paramOne -> props["category_deeplink_param_one"] = paramOne }
            it.paramTwo?.let { paramTwo -> props["category_deeplink_param_two"] = paramTwo }
            it.screen?.let { screen -> props["category_deeplink_screen"] = screen }
            it.paramThree?.let { paramThree -> props["category_deeplink_param_three"] = paramThree }
        }
        // The CTA row shows whenever cta exists, even when its text is null.
        emblemLayout?.visibility = toVisibleOrGone(model?.cta != null)
        emblem?.text = model?.cta?.text
        emblem?.let {
            // An empty or missing colour leaves the emblem's text colour as it is. colorPrimary is
            // only passed to ViewUtils.setTextColor as its fallback value.
            if (isNotEmpty(model?.cta?.color)) {
                ViewUtils.setTextColor(
                        it, model?.cta?.color,
                        ViewUtils.getColor(
                                context, R.color.colorPrimary
                        )
                )
            }
        }
        // The image is shown, and loaded, only for a non-empty icon.
        image?.visibility = toVisibleOrGone(isNotEmpty(model?.cta?.icon))
        if (isNotEmpty(model?.cta?.icon)) {
            image?.let {
                ViewUtils.loadImage(
                        it,
                        model?.cta?.icon,
                        R.drawable.ic_baseline_keyboard_arrow_down_24
                )
            }
        }
        // The click handler gets the same props map that the adapter receives, and onCtaClick adds
        // category_text to that map.
        emblemLayout?.setOnClickListener { v: View? -> onCtaClick(model, props, this) }

        //setting parameters
        val dateMemo: Int = itemView.context.resources
                .getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp)
        // This cast is non-nullable. It needs rootLinearLayout to be present with
        // LinearLayout.LayoutParams, or it throws.
        val layoutParams = rootLinearLayout?.layoutParams as LinearLayout.LayoutParams
        // Only SCREEN_STORE gets top and bottom margins of the _8sdp pixel size held in dateMemo.
        // Other screens keep the margins the params already had.
        if (screenName != null) {
            if (screenName.equals("SCREEN_STORE")) {
                layoutParams.setMargins(
                        0,
                        if (screenName == "SCREEN_STORE") dateMemo else 0,
                        0,
                        dateMemo
                )
            }
        }
        // Assigning the params back makes the view lay out again with the changed margins.
        rootLinearLayout?.layoutParams = layoutParams
        rootLinearLayout?.let {
            ViewUtils.setBackgroundColor(
                    it, model?.bgColor, ViewUtils.getColor(
                    context, R.color.white
            ))
        }


        // The list holds the model's cards, then one extra entry that carries only viewAll, which
        // gives the adapter a trailing view-all item. For example, 3 cards plus viewAll make 4
        // entries.
        val list = ArrayList<CardResponseModel>()
        model?.cards?.let { list.addAll(it) }
        model?.viewAll?.let {
            val viewAllItem = CardResponseModel()
            viewAllItem.viewAll = it
            list.add(viewAllItem)
        }
        val adapter = SubcategoryAdapter(context, list, adapterCallback, option.cacheKey, props)
        recyclerView?.adapter = adapter
    }

    companion object {
        /**
         * Adds the CTA text to props, then opens the deeplink through the holder's navigator. With
         * no deeplink, the text is still added but nothing opens.
         */
        private fun onCtaClick(model: DynamicCardCommonDataModel?, props: HashMap<String, Any>, holder: CommonCardViewHolder) {
            model?.cta?.text?.let { props["category_text"] = it }
            model?.cta?.deeplink?.let { holder.adapterCallback.openDeeplinkWithParams(it, props) }
        }
    }

    /**
     * The two vals declared without initialisers get their values here. The horizontal layout
     * manager is set once per holder, and the adapter is replaced on each bind.
     */
    init {
        this.screenName = screenName
        this.adapterCallback = adapterCallback
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }
}
