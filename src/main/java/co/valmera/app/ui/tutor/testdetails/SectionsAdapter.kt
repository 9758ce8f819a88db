package co.valmera.app.ui.tutor.testdetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.tests.TestSections

/**
 * The sections of an offline test, each with its name and marks. Editable on the marks screen
 * (typed name and marks go into the section, a section can be removed, and the listener is told
 * to add the marks up again); read-only on the stats screen, where the sections come filled in
 * ([init]).
 */
class SectionsAdapter(
    context: Context,
    private val sections: ArrayList<TestSections>,
    private val editable: Boolean,
    private val init: Boolean,
    private val listener: SectionsListener?
) : RecyclerView.Adapter<SectionsAdapter.SectionViewHolder>() {

    interface SectionsListener {
        fun updateTotalMarks()
    }

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(inflater.inflate(R.layout.item_test_section, parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun getItemCount(): Int = sections.size

    /** Adds a blank section at the end. */
    fun addSection() {
        sections.add(TestSections())
        notifyItemInserted(sections.size - 1)
    }

    fun getSections(): ArrayList<TestSections> = sections

    /** Every section has a name and marks above zero. */
    fun areSectionsValid(): Boolean = sections.all {
        !it.sectionName.isNullOrBlank() && (it.maxMarks?.trim()?.toIntOrNull() ?: 0) > 0
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameInput: EditText = itemView.findViewById(R.id.et_section_name)
        private val marksInput: EditText = itemView.findViewById(R.id.et_section_marks)
        private val deleteButton: ImageView = itemView.findViewById(R.id.iv_delete_section)
        private var section: TestSections? = null

        init {
            nameInput.addTextChangedListener(watcher { section?.sectionName = it })
            marksInput.addTextChangedListener(watcher {
                // Cleared marks count as none, so adding the marks up skips the section.
                section?.maxMarks = it.takeIf { marks -> marks.isNotBlank() }
                listener?.updateTotalMarks()
            })
            deleteButton.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                sections.removeAt(position)
                notifyItemRemoved(position)
                listener?.updateTotalMarks()
            }
        }

        fun bind(section: TestSections) {
            // The section is cleared first so that setting the texts does not write into it.
            this.section = null
            nameInput.setText(section.sectionName ?: "")
            marksInput.setText(section.maxMarks ?: "")
            this.section = section
            nameInput.isEnabled = editable
            marksInput.isEnabled = editable
            deleteButton.visibility = if (editable && !init) View.VISIBLE else View.GONE
        }

        private fun watcher(onChanged: (String) -> Unit) = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (section != null) onChanged(s?.toString() ?: "")
            }
        }
    }
}
