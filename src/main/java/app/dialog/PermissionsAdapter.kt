/*
 * Lists permission entries in a RecyclerView, one row per Permissions item with an image, a title
 * and a description. onCreateViewHolder always inflates the same row layout and wraps it in
 * PermissionViewHolder, and onBindViewHolder fills that row from the item at its position.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.Permissions
import co.valmera.app.utils.ErrorLogger

class PermissionsAdapter(
    private var items: ArrayList<Permissions>? = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a PermissionViewHolder.
        with (holder as PermissionsAdapter.PermissionViewHolder) {
            val permission = items?.get(position)
            // The image is whatever ErrorLogger.loadDrawable returns for the item's
            // permissionImage in the row's context.
            this.imageView.setImageDrawable(
                permission?.let { ErrorLogger.loadDrawable(it.permissionImage, holder.itemView.context) }
            )
            this.titleView.text = permission?.permissionTitle
            this.descView.text = permission?.permissionText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return PermissionViewHolder(
           LayoutInflater.from(parent.context).inflate(
               R.layout.item_permmision,
               parent,
               false
           )
       )
    }

    /**
     * A null list counts as empty, so no rows are bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0


    inner class PermissionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.iv_permissions)
        val titleView: TextView = itemView.findViewById(R.id.tv_permissions_title)
        val descView: TextView = itemView.findViewById(R.id.tv_permissions_desc)

    }

}
