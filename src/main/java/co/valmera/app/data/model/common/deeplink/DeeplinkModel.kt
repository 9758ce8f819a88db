package co.valmera.app.data.model.common.deeplink

open class DeeplinkModel
