package co.valmera.app.data.model.videostore.contentupdates

class GetQuasaLixModel
