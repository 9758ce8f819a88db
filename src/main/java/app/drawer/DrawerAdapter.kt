/*
 * Shows each drawer option's display name in an options row. The option list is read once, at
 * construction, so details whose options list is later replaced show the new options only in a new
 * adapter.
 */
package app.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OptionsItemBinding
import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails

/**
 * The drawer's options, as the org lists them in its details (none before they are loaded); a
 * tap hands the option to the listener.
 */
class DrawerAdapter(private val context: Context, organizationDetails: OrganizationDetails?) :
    RecyclerView.Adapter<DrawerAdapter.OptionViewHolder>() {

    /** Told which option was tapped. */
    interface OptionClickListener {
        fun onOptionClicked(model: DrawerOptionsModel?)
    }

    /**
     * Null details or a null option list give zero rows.
     */
    private val options: List<DrawerOptionsModel> = organizationDetails?.drawerOptions.orEmpty()
    private var listener: OptionClickListener? = null

    fun setOnOptionClickListener(listener: OptionClickListener) {
        this.listener = listener
    }

    /**
     * Rows inflate with the constructor's context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(OptionsItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.binding.tvName.text = option.displayName
        // The listener is read at tap time, so one set after binding still gets taps; before any
        // is set, taps do nothing.
        holder.binding.root.setOnClickListener { listener?.onOptionClicked(option) }
    }

    override fun getItemCount(): Int = options.size

    class OptionViewHolder(val binding: OptionsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
