package co.valmera.app.data.model.antmedia

/** Where a student's raised hand stands (a HandRaiseStatus name), as the tutor tells the room. */
data class HandRaiseMessage(val handraiseStatus: String?, val userId: String?)
