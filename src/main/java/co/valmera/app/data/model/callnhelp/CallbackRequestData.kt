package co.valmera.app.data.model.callnhelp

class CallbackRequestData
