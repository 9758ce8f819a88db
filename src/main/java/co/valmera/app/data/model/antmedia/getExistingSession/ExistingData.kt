package co.valmera.app.data.model.antmedia.getExistingSession

class ExistingData
