package liveclass

/** Where the signed-in student's raised hand stands in an HMS class: none, asked, or on stage. */
enum class HandRaiseState {
    HR_NONE,
    HR_REQ,
    HR_ACC
}
