package co.valmera.app.data.model.attendance

class GetAttendanceModel
