package co.valmera.app.ui.common.videostore.batchdetail

/**
 * The presenter of OnlineBatchDetailActivity. The first commit names only its type (the screen's
 * injector sets it), none of its members.
 */
interface OnlineBatchDetailPresenter
