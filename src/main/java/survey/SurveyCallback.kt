package survey

/**
 * What the survey lists report to the survey screen: each answer as it changes (the options picked
 * or the text written), a pick in a multi-level dropdown that loads the next level, and the
 * answers and rows dropped when a parent pick changes.
 */
interface SurveyCallback {
    fun saveAnswer(questionId: String, optionIds: HashSet<String>?, answerText: String?)

    /** A pick [optionId] in the multi-level dropdown [questionId]; the next level belongs at [position]. */
    fun onNestedDropdownSelected(questionId: String?, optionId: String, position: Int)

    fun clearDependentAnswer(questionId: String?)

    fun onDependentQuestionsReset()
}
