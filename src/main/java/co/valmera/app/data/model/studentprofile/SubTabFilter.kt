package co.valmera.app.data.model.studentprofile

class SubTabFilter
