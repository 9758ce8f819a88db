package co.valmera.app.data.model.wellenia.CarouselCardsWithText

class CarouselCardsWithTextModel
