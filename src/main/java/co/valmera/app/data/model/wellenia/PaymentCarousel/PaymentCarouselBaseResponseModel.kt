package co.valmera.app.data.model.wellenia.PaymentCarousel

class PaymentCarouselBaseResponseModel
