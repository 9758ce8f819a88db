/*
 * Shows gateway methods as RecyclerView rows, each with the method's name and image, and passes
 * the tapped row's model to the callback given in the constructor. Binding and clicks both read
 * the list by position, so the list must not change without the adapter being notified.
 */
package app.renravex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPaymentMethodBinding
import co.valmera.app.R
import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel
import co.valmera.app.utils.loadImageWithPlaceholder

class GatewayMethodAdapter(
    private val methodsList: ArrayList<GatewayMethodModel>,
    private val onItemListener: (GatewayMethodModel) -> Unit
) : RecyclerView.Adapter<GatewayMethodAdapter.GatewayMethodViewHolder>() {

    inner class GatewayMethodViewHolder(private val binding: ItemPaymentMethodBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        init {
            // The listener is attached once per holder and looks up the position at tap time, so a
            // recycled holder reports the item it currently shows.
            itemView.setOnClickListener {
                val data = methodsList[adapterPosition]
                onItemListener.invoke(data)
            }
        }

        fun bind(model: GatewayMethodModel) {
            binding.tvPaymentType.text = model.methodName
            // The gray drawable is passed as the placeholder alongside the model's image URL.
            binding.ivPaymentMethod.loadImageWithPlaceholder(
                model.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_image_gray)
            )
        }
    }

    override fun onBindViewHolder(holder: GatewayMethodViewHolder, position: Int) {
        holder.bind(methodsList[position])
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GatewayMethodViewHolder(
        ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = methodsList.size

}
