/*
 * Lists validity options in a RecyclerView, where each row can open a panel of price lines taken
 * from a map keyed by validity id. Tapping a row toggles its panel. Opening a panel records that
 * row as selected and reports its id to LiveCardListener, while closing one leaves the selection
 * unchanged. On rebind, only the selected row keeps an open panel, and a promoted selected row is
 * forced open. Replacing the validity list or the price map redraws every row.
 */
package app.course.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isYes
import app.common.toVisibleOrGone
import app.ui.binding.ValidityDetailsBinding
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail

class LiveCardHost(
    private val context: Context,
    private var validityModels: ArrayList<MultipleValidityModel>,
    private var priceDetailsHashMap: HashMap<Int, ArrayList<Any>>,
    private var dropDownListener: LiveCardListener,
) :
    RecyclerView.Adapter<LiveCardHost.ValidityViewHolder>() {
    /**
     * -1 means no row is selected, and getSelectedId then returns -1 instead of an id.
     */
    private var selectedPosition = -1

    inner class ValidityViewHolder(val binding: ValidityDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun getSelectedId(): Int {
        return if (selectedPosition == -1) -1 else validityModels[selectedPosition].id
    }

    fun bindItem(holder: ValidityViewHolder, position: Int) {
        val model = validityModels[holder.bindingAdapterPosition]
        holder.binding.apply {
            tvValidity.text = model.title
            if (priceDetailsHashMap.containsKey(model.id)) {
                // A reused holder may come from an expanded row, so only the selected row keeps
                // its panel as the user left it.
                if (selectedPosition != holder.bindingAdapterPosition) {
                    llStudentPriceDetails.visibility = View.GONE
                    stepOneArrowUp.visibility = View.GONE
                    stepOneArrowDown.visibility = View.VISIBLE
                }
                // The entry is expected to hold CouponPriceDetail items and at least one of them,
                // since the last item is read as the total.
                priceDetailsHashMap[model.id]!!.let {
                    // All entries but the last are listed; the last one is the amount payable
                    var filteredList = ArrayList<CouponPriceDetail>()
                    // For a list of four lines, indexes 0 to 2 go to the inner list and index 3
                    // fills the payable label and amount.
                    for (i in 0 until it.size - 1) {
                        filteredList.add(it[i] as CouponPriceDetail)
                    }
                    val totalCoupon = it[(it.size - 1)] as CouponPriceDetail
                    tvStudentAmountPayable.text = totalCoupon.label
                    tvStudentAmountPayable.visibility = View.VISIBLE
                    tvStudentAmountPayableAmount.text = totalCoupon.value
                    tvStudentAmountPayableAmount.visibility = View.VISIBLE
                    rvPriceDetails.layoutManager =
                        LinearLayoutManager(
                            holder.itemView.context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    // A new layout manager and a new CourseCouponAdapter are set on each bind, so
                    // the inner list matches the model just bound.
                    val priceDetailsAdapter = CourseCouponAdapter(filteredList)
                    rvPriceDetails.adapter = priceDetailsAdapter
                }
            } else {
                llStudentPriceDetails.visibility = View.GONE
                stepOneArrowUp.visibility = View.GONE
                stepOneArrowDown.visibility = View.VISIBLE
            }

            // The badge's visibility follows isPromoted through isYes and toVisibleOrGone. A
            // promoted row is opened only when it is also the selected row, which overrides any
            // collapse done above.
            tvPromoted.visibility = model.isPromoted.isYes().toVisibleOrGone()
            if (model.isPromoted.isYes() && selectedPosition == holder.bindingAdapterPosition) {
                stepOneArrowUp.visibility = View.VISIBLE
                llStudentPriceDetails.visibility = View.VISIBLE
                stepOneArrowDown.visibility = View.GONE
            }
            llValidity.setOnClickListener {
                toggleStudentPriceDetails(holder, model, it)
            }
        }
    }

    /**
     * Chooses by the panel's current visibility, not by selectedPosition. Closing hides the panel
     * without clearing the selection or calling the listener. Opening stores the holder's position
     * and reports the id. Other open rows are not closed here; they collapse only when rebound.
     */
    private fun toggleStudentPriceDetails(
        holder: ValidityViewHolder,
        option: MultipleValidityModel,
        view: View
    ) {
        if (holder.binding.llStudentPriceDetails.visibility == View.VISIBLE) {
            holder.binding.llStudentPriceDetails.visibility = View.GONE
            holder.binding.stepOneArrowUp.visibility = View.GONE
            holder.binding.stepOneArrowDown.visibility = View.VISIBLE
        } else {
            holder.binding.stepOneArrowUp.visibility = View.VISIBLE
            holder.binding.llStudentPriceDetails.visibility = View.VISIBLE
            holder.binding.stepOneArrowDown.visibility = View.GONE
            selectedPosition = holder.bindingAdapterPosition
            dropDownListener.onValidityOptionSelected(option.id)
        }
    }

    override fun onBindViewHolder(holder: ValidityViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValidityViewHolder {
        val binding =
            ValidityDetailsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ValidityViewHolder(binding)
    }

    /**
     * No redraw happens here, so rows reflect the new selection only on their next bind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setValidityModels(data: ArrayList<MultipleValidityModel>) {
        validityModels = data
        notifyDataSetChanged()
    }

    fun setPriceDetailsHashMap(priceDetailsHashMap: HashMap<Int, ArrayList<Any>>) {
        this.priceDetailsHashMap = priceDetailsHashMap
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return validityModels.size
    }

    /** The id of the validity shown open ([getSelectedId]), as the overview asks it. */
    fun getCollapsedPosition(): Int = getSelectedId()

    /** The price rows of validities by id, as the overview hands them ([setPriceDetailsHashMap]). */
    fun setPositionAndGroupList(groups: HashMap<Int, ArrayList<CouponPriceDetail>>) =
        setPriceDetailsHashMap(HashMap(groups.mapValues { ArrayList<Any>(it.value) }))

    /**
     * Same as setValidityModels, under the name the overview calls.
     */
    fun setValidityList(data: ArrayList<MultipleValidityModel>) = setValidityModels(data)

    interface LiveCardListener {
        fun onValidityOptionSelected(id: Int)
    }

}
