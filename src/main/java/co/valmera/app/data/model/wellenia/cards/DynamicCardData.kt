package co.valmera.app.data.model.wellenia.cards

/** A card's fetched content: the model of its type (a games list, a carousel, ...). */
class DynamicCardData(var data: Any?)
