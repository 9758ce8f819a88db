/*
 * Shows a list of survey questions and lays out each row by its type: a text field for INPUT, a
 * spinner for DROPDOWN and MULTI_LEVEL_DROPDOWN, and a nested SurveyOptionAdapter for all other
 * types. Answers reach SurveyCallback.saveAnswer by three routes: typed text through
 * AnswerTextWatcher, spinner picks through the listener set up in QuestionViewHolder, and option
 * taps through the nested adapter, which writes into the per-question set in selectedList. A pick
 * in a multi-level dropdown reports the next row's position through onNestedDropdownSelected.
 * setOptions then fills a question, and resetDependentQuestions clears the following questions
 * chained to it by parentId. The models are mutable: this code writes isSelected and answerText
 * and reads them back on the next bind.
 */
package survey

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.isTrue
import app.common.setGone
import app.common.showIfHidden
import app.ui.binding.QuestionItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.kycSurvey.SurveyQuestionModel
import co.valmera.app.data.model.kycSurvey.SurveyQuestionOptions
import co.valmera.app.utils.AppConstants
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * selectedList maps a question id to its chosen option ids. A question with no entry records no
 * spinner picks and gets no nested option list. preSelectedRadio gives the initially chosen index
 * for single-select option lists.
 */
class SurveyQuestionAdapter(private val mContext: Context,
                            val questionsList: ArrayList<SurveyQuestionModel>, val callback: SurveyCallback, val selectedList: HashMap<String?, HashSet<String>>, val preSelectedRadio: HashMap<String?, Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class QuestionViewHolder(val binding: QuestionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads adapterPosition when it fires, so it
            // acts on whichever question the holder shows at that moment.
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    println("onItemsSelected")
                    // The hint at position 0 only greys the shown text and records nothing.
                    if (parent?.getItemAtPosition(position).toString() == spinnerItems[0]) {
                        (view as TextView).setTextColor(Color.GRAY)
                    } else {
                        val options = questionsList[adapterPosition].options
                        val questionId = questionsList[adapterPosition].id
                        // Spinner positions sit one above option indexes because of the hint, so
                        // spinner position 3 selects option index 2.
                        val selectedPosition = position - 1

                        // Deselect all options except the selected one
                        options.forEachIndexed { index, option ->
                            option.isSelected = (index == selectedPosition)
                            // An option with a null id still has its flag updated but never enters
                            // the set.
                            option.id?.let { optionId ->
                                if (option.isSelected) {
                                    // Add to selectedList if selected
                                    selectedList[questionId]?.add(optionId)
                                    if (questionsList[adapterPosition].type == AppConstants.FieldType2.MULTI_LEVEL_DROPDOWN.value) {
                                        // The next row's position is passed as the place where the
                                        // dependent question sits.
                                        callback.onNestedDropdownSelected(questionsList[adapterPosition].id, optionId, adapterPosition + 1)
                                    }
                                } else {
                                    // Remove from selectedList if not selected
                                    selectedList[questionId]?.remove(optionId)
                                }
                            }
                        }
                        if (questionId.isNotEmpty()) {
                            callback.saveAnswer(
                                questionId ?: "",
                                selectedList[questionId],
                                null
                            ) // Save the selected option
                        }

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }

        /**
         * The question's set is emptied first and is refilled only when the spinner listener
         * fires. A question with no options hides its block, as happens to dependants that
         * resetDependentQuestions cleared.
         */
        fun bindOptions(item: SurveyQuestionModel) {
            selectedList[item.id]?.clear()
            if (item.options.isEmpty()) {
                binding.llQuestions.setGone()
                return
            }
            binding.llQuestions.showIfHidden()
            // The holder reuses this list across binds, so it is rebuilt from the hint onward each
            // time.
            spinnerItems.clear()
            binding.etAnswer.visibility = View.GONE
            binding.spinnerHint.visibility = View.VISIBLE
            spinnerItems.add(itemView.context.getString(R.string.pick_your_option))
            var initialSelection = -1
            item.options.forEachIndexed { index, opt ->
                opt.name?.let {
                    spinnerItems.add(it)
                }
                if (opt.isSelected.isTrue()) {
                    // If several options are flagged, the last flagged index wins.
                    initialSelection = index
                }
            }

            val adapter = object :
                ArrayAdapter<String>(
                    binding.root.context, android.R.layout.simple_spinner_item, spinnerItems
                ) {
                // Only the open dropdown list is styled here: the hint is grey and the options are
                // black.
                override fun getDropDownView(
                    position: Int, convertView: View?, parent: ViewGroup
                ): View {
                    val view = super.getDropDownView(position, convertView, parent)
                    val tv = view as TextView
                    if (position == 0) {
                        tv.setTextColor(Color.GRAY)
                    } else {
                        tv.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                    }
                    return tv
                }

                // Disabling position 0 keeps the hint from being picked in the dropdown.
                override fun isEnabled(position: Int) = position != 0
            }
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinner.adapter = adapter

            if (initialSelection != -1) {
                // Spinner position 0 is the hint, options start at 1
                binding.spinner.setSelection(initialSelection + 1)
            }
        }

        /**
         * This is the list the ArrayAdapter in bindOptions wraps, and the listener compares
         * against its first entry.
         */
        val spinnerItems = ArrayList<String>()

    }

    /**
     * A nested class, not an inner one, so it takes the adapter explicitly to reach its callback.
     */
    class AnswerTextWatcher(
        private val model: SurveyQuestionModel,
        private val adapter: SurveyQuestionAdapter
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Saves the trimmed text after every edit, and keeps it on the model for the next bind.
         * The watcher captures the model at bind time; the next bind of its row takes it off.
         */
        override fun afterTextChanged(s: Editable?) {
            model.answerText = s.toString().trim()
            model.id?.let {
                adapter.callback.saveAnswer(
                    it, answerText = model.answerText, optionIds = null,
                )
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only makes QuestionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindQuestion(holder as QuestionViewHolder, position)
    }

    /**
     * Walks forward while each question's parentId equals the id of the one before it in the
     * chain. Dependants must therefore sit straight after their parent; the first question that
     * doesn't match ends the walk.
     */
    fun resetDependentQuestions(parentPosition: Int) {
        var startIndex = parentPosition + 1
        var lastAffectedIndex = parentPosition
        var parentId = questionsList[parentPosition].id
        for (index in startIndex until questionsList.size) {
            val nextQuestion = questionsList[index]
            if (nextQuestion.parentId == parentId) {
                nextQuestion.options.clear()
                callback.clearDependentAnswer(nextQuestion.id)
                lastAffectedIndex = index
                // Moving parentId down the chain lets grandchildren and deeper levels be cleared
                // too.
                parentId = nextQuestion.id
            } else {
                break
            }
        }
        // The count is lastAffectedIndex - parentPosition. For example, a parent at position 2
        // with dependants at 3 and 4 rebinds 2 items starting at 3, which stay in questionsList
        // with their options cleared.
        if (lastAffectedIndex > parentPosition) {
            callback.onDependentQuestionsReset()
            notifyItemRangeChanged(startIndex, lastAffectedIndex - parentPosition)
        }
    }

    /**
     * Patterns.WEB_URL must match the whole text for the title to become a tappable link.
     */
    private fun setLinkText(view: TextView, text: String) {
        if (Patterns.WEB_URL.matcher(text).matches()) {
            view.text = text
            view.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            view.movementMethod = LinkMovementMethod.getInstance()
            view.setOnClickListener { openLink(text, view, it) }
        } else {
            view.text = text
            // The listener is cleared because a recycled view may still hold a link handler from
            // an earlier question.
            view.setOnClickListener(null)
        }
    }

    /**
     * Opens responseText as an ACTION_VIEW URI from the TextView's context.
     */
    fun openLink(responseText:String,timestamp:TextView,view: View) {

        val urlIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                responseText
            )
        )
        // Starting the activity needs a handler for the parsed URI. If none exists, the user is told
        // so instead.
        try {
            timestamp.context.startActivity(urlIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(timestamp.context, R.string.no_app_to_open_file, Toast.LENGTH_SHORT).show()
        }
    }

    fun bindQuestion(holder: QuestionViewHolder, position: Int) {
        val item = questionsList[position]

        // A null description hides the view, and a non-null one shows it again, as a recycled
        // holder may have hidden it.
        item.desc?.let {
            holder.binding.tvDesc.text = it
            holder.binding.tvDesc.visibility = View.VISIBLE
        } ?: run { holder.binding.tvDesc.visibility = View.GONE }

        // setLinkText replaces the title text, and the star below is appended after it so it is
        // not lost.
        item.name?.let {
            setLinkText(holder.binding.tvTitle, it)
        }
        if (item.isRequired) {
            val mandatoryStar = SpannableString("*")
            mandatoryStar.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext, R.color.red3
                    )
                ), 0, mandatoryStar.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            holder.binding.tvTitle.append(mandatoryStar)
        }
        // resources is read with a null-safe call, so padding is applied only when a value comes
        // back.
        val padd = mContext.resources?.getDimensionPixelSize(R.dimen.ayp_12dp)

        padd?.let {
            holder.binding.rvOptions.setPadding(0, 0, it, it)
        }
        // A new manager is built on every bind, but only the nested option list uses it.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

        when (item.type) {
            AppConstants.FieldType2.INPUT.value -> {
                holder.binding.rvOptions.visibility = View.GONE
                holder.binding.etAnswer.visibility = View.VISIBLE
                holder.binding.spinnerHint.visibility = View.GONE
                item.placeholder?.let {
                    holder.binding.etAnswer.hint = it
                }
                // The watcher an earlier bind left is taken off first, so this row's answer (or
                // none) is not saved for the question the holder showed before.
                (holder.binding.etAnswer.tag as? TextWatcher)?.let { holder.binding.etAnswer.removeTextChangedListener(it) }
                // The text is restored before the new watcher is attached, so restoring it does
                // not start a save through the watcher. The save below passes "" when answerText
                // is null.
                holder.binding.etAnswer.setText(item.answerText)
                item.id?.let {
                    callback.saveAnswer(it, optionIds = null, answerText = item.answerText ?: "")
                }
                holder.binding.etAnswer.addTextChangedListener(
                    AnswerTextWatcher(
                        model = item,
                        adapter = this
                    ).also { holder.binding.etAnswer.tag = it }
                )
            }

            AppConstants.FieldType2.DROPDOWN.value, AppConstants.FieldType2.MULTI_LEVEL_DROPDOWN.value -> {
                holder.bindOptions(item)
            }

            else -> {
                holder.binding.etAnswer.visibility = View.GONE
                holder.binding.rvOptions.visibility = View.VISIBLE
                holder.binding.spinnerHint.visibility = View.GONE
                // With no selectedList entry this is null, and the option list shows nothing.
                val optionAdapter = selectedList[item.id]?.let {
                    SurveyOptionAdapter(
                        mContext,
                        item.id,
                        item.type,
                        item.options,
                        it,
                        preSelectedRadio[item.id],
                        callback
                    )
                }
                holder.binding.rvOptions.let {
                    it.layoutManager = layoutManager
                    it.adapter = optionAdapter
                }
            }
        }
    }

    /**
     * Only one row kind exists, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(
            QuestionItemBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
        )
    }

    /**
     * Rebinds the row with its new options, then clears the questions chained after it; the reset
     * starts past this position, so these options stay.
     */
    fun setOptions(position: Int, options: ArrayList<SurveyQuestionOptions>) {
        questionsList[position].options = options
        notifyItemChanged(position)
        resetDependentQuestions(position)
    }

    override fun getItemCount(): Int {
        return questionsList.size
    }

}
