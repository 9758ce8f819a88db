package co.valmera.app.data.model.wellenia.Info

class InfoTwoModel
