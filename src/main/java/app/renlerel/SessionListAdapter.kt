/*
 * Shows sessions in a RecyclerView, one row per entry with its title, tutor name and time. Each
 * holder keeps its inflated binding, and bind copies the three text fields into it. The list is
 * fixed at construction, since nothing here replaces it.
 */
package app.renlerel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ClassOverlapLiveClassBinding
import co.valmera.app.data.model.renleRel.SessionListModel

class SessionListAdapter(
    private var modelList: List<SessionListModel>
) : RecyclerView.Adapter<SessionListAdapter.SessionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        return SessionViewHolder(
            ClassOverlapLiveClassBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        // Rows map to list entries by position, so the row count and the indices come from the
        // same list.
        holder.bind(modelList[position])
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    inner class SessionViewHolder(private var binding: ClassOverlapLiveClassBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sessionModel: SessionListModel) {
            binding.tvClassName.text = sessionModel.title
            binding.tvClassTutorName.text = sessionModel.tutorName
            binding.tvClassTimings.text = sessionModel.sessionTime
        }
    }
}
