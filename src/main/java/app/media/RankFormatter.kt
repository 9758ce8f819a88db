package app.media

/** Formats a leaderboard rank as it is shown in a row ("#4"); no rank shows as "-". */
object RankFormatter {
    fun format(rank: Int?): String = if (rank == null || rank < 1) "-" else "#$rank"
}
