package co.valmera.app.data.model.wellenia.cards

class WelleNiaModel
