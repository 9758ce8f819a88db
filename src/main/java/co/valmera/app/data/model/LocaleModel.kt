package co.valmera.app.data.model

class LocaleModel
