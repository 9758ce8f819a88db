package co.valmera.app.data.model.antmedia.getExistingSession

import co.valmera.app.data.model.renleRel.SessionResponse

/** A class of the non-Agora stacks as the server holds it: the same keys as SessionResponse. */
class ExistingData : SessionResponse()
