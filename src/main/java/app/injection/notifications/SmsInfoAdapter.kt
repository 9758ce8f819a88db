/*
 * Shows a fixed list of strings in a RecyclerView, one item_sms_info row per string.
 * onCreateViewHolder inflates the row and the holder finds its text view once, so onBindViewHolder
 * only copies the string at that position into it.
 */
package app.injection.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R

class SmsInfoAdapter(private val infoList: List<String>) : RecyclerView.Adapter<SmsInfoAdapter.SmsInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsInfoViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SmsInfoViewHolder(layoutInflater.inflate(R.layout.item_sms_info, parent, false))
    }

    override fun onBindViewHolder(holder: SmsInfoViewHolder, position: Int) {
        holder.bindViewHolder(position)
    }

    private fun SmsInfoViewHolder.bindViewHolder(position: Int) {
        infoTextView.text = infoList[position]
    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount() = infoList.size

    inner class SmsInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val infoTextView: AppCompatTextView = view.findViewById(R.id.info_tv)
    }
}
