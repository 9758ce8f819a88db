package co.valmera.app.data.model.notifications.landing

class LandingScreenResponseModel
