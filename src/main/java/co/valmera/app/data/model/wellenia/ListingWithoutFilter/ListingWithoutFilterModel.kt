package co.valmera.app.data.model.wellenia.ListingWithoutFilter

class ListingWithoutFilterModel
