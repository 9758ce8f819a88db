package co.valmera.app.data.model.tutordashboard

class TutorDashboardModel
