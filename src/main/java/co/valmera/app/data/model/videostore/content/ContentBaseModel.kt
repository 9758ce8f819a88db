package co.valmera.app.data.model.videostore.content

open class ContentBaseModel
