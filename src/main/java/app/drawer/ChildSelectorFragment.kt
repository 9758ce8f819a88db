/*
 * Lists StudentBaseModel children read from the arguments in a bottom sheet, one row per child
 * showing its name. Results leave only through the two lambdas stored by setCallbacks, so it must
 * be called before the sheet can report anything; without it, taps and cancels do nothing.
 */
package app.drawer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogSelectChildBinding
import app.ui.binding.OptionsItemBinding
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseBottomSheet

/**
 * The parent's children ("param_list"), to pick the one the app shows. Picking one calls the
 * selection callback; closing the sheet without a pick calls the cancel callback.
 */
class ChildSelectorFragment : BaseBottomSheet() {

    private var onSelected: ((StudentBaseModel?) -> Unit)? = null
    private var onCancelled: (() -> Unit)? = null

    fun setCallbacks(onSelected: (StudentBaseModel?) -> Unit, onCancelled: () -> Unit) {
        this.onSelected = onSelected
        this.onCancelled = onCancelled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSelectChildBinding.inflate(inflater, container, false)
        // A missing arguments bundle or a missing key yields an empty list through orEmpty, so the
        // sheet opens with no rows instead of failing.
        val children = arguments?.let { BundleCompat.getParcelableArrayList(it, "param_list", StudentBaseModel::class.java) }.orEmpty()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter captures this list once, so the rows stay fixed for the life of this view.
        binding.rvList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = OptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val child = children[position]
                OptionsItemBinding.bind(holder.itemView).tvName.text = child.name
                // The listener is set again on every bind, so a recycled row reports the child at
                // its current position.
                holder.itemView.setOnClickListener { onSelected?.invoke(child) }
            }

            override fun getItemCount(): Int = children.size
        }
        return binding.root
    }

    /**
     * Only a cancel, such as back or a touch outside, reaches here; a dismiss from code does not
     * call onCancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled?.invoke()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ChildSelectorFragment.fragmentTag() without going
         * through Companion.
         */
        @JvmStatic
        fun fragmentTag(): String = ChildSelectorFragment::class.java.simpleName
    }
}
