package co.valmera.app.data.model.chat

/** A chat participant as a chat is opened with them: their name, id and picture. */
class DbParticipant : java.io.Serializable {
    var name: String? = null
    var userId: Int = 0
    var imageUrl: String? = null
}
