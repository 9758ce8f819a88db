/*
 * Holds one loaded first page of a batch's tests as list rows, with the student count and the
 * optional summary and footer card.
 */
package testlist

import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary

data class BatchTestDataFetched(
    val testList: List<TestListItem>,
    val studentCount: Int,
    val scoreBoardSummary: ScoreBoardSummary? = null,
    val canWinCard: FooterCard? = null
)
