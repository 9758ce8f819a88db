package co.valmera.app.data.model.peerchallenge

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** The student's peer-challenge scoreboard above a batch's tests: a title and its card. */
class ScoreBoardSummary {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("scoreboardCard")
    var scoreboardCard: ScoreboardCard? = null

    class ScoreboardCard {
        @SerializedName("info")
        var info: Info? = null

        @SerializedName("info2")
        var info2: Info? = null

        @SerializedName("backgroundUrl")
        var backgroundUrl: String? = null

        @SerializedName("cta")
        var cta: Cta? = null

        @SerializedName("footer")
        var footer: FooterCard? = null
    }

    /** One figure of the card: its icon, heading and the line under it. */
    class Info {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null
    }

    class Cta {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("textColor")
        var textColor: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
