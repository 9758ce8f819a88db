package co.valmera.app.data.model.antmedia

/** The tally of a poll's answers as this user last saw it. */
class PollSyncOptionData(val pollId: String, val correct: Int, val wrong: Int, val notAttempted: Int, val selection: Int)
