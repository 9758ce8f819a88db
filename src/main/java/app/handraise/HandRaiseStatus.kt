package app.handraise

/**
 * Where a student's raised hand stands. HR_REQ asks to speak, HR_ACC is an accepted hand; the
 * withdraw and reject statuses end a request, and the ACC_ ones end one that had been accepted.
 */
enum class HandRaiseStatus {
    HR_REQ,
    HR_ACC,
    HR_REQ_WITHDRAW,
    HR_REQ_ACC_WITHDRAW,
    HR_REQ_REJ,
    HR_REQ_ACC_REJ
}
