/*
 * Shows the users of a coupon in a RecyclerView, one row each with photo, name and mobile number.
 * setItems replaces the backing list and addItems appends to it. Both redraw the whole list, and a
 * null argument is ignored.
 */
package app.coupon3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.tutor.couponManagement.couponModels.UsersModel
import co.valmera.app.utils.ViewUtils

class StudentListAdapter(private var context: Context) : RecyclerView.Adapter<StudentListAdapter.StudentViewHolder>() {

    /**
     * Entries may be null here, but binding requires every shown entry to be non-null.
     */
    private var items = arrayListOf<UsersModel?>()

    inner class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(studentDetails: UsersModel) {
            with(itemView) {
                val studentImage: ImageView = findViewById(R.id.iv_photo)
                val studentName = findViewById<TextView>(R.id.name)
                val phoneNumber = findViewById<TextView>(R.id.number)
                studentName.text=studentDetails.name
                phoneNumber.text=studentDetails.mobile.toString()
                ViewUtils.setProfileImage(studentImage, studentDetails.imageUrl, studentDetails.name)
            }
        }

    }

    fun addItems(items: ArrayList<UsersModel?>?) {
        items?.let {
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }
    fun setItems(isReset: ArrayList<UsersModel?>?) {
        isReset?.let {
            // This keeps the caller's list itself, not a copy, so a later addItems also changes
            // that list.
            this.items = it
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        // A null entry at this position throws here.
        holder.bind(items[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        // The row is inflated with attachToRoot false, and the RecyclerView attaches it itself.
        return StudentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_studentlist_item, parent, false)!!)
    }

}
