package co.valmera.app.data.model.renleRel

class GetLiveSessionV3Response
