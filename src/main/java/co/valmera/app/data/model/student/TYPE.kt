package co.valmera.app.data.model.student

/**
 * Why adding people failed, which decides what the error sheet's first button does.
 */
enum class TYPE {
    /** Some contacts could not be added as parents: pick them again. */
    PARENT,

    /** The tutor side failed: try again. */
    TUTOR,

    /** The request is under review: get help. */
    REVIEWLIST
}
