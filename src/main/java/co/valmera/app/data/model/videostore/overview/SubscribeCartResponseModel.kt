package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * The reply to recording a paid order against the user's courses.
 */
class SubscribeCartResponseModel : BaseResponseModel()
