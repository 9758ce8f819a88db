package co.valmera.app.data.model.utm

open class UtmModel
