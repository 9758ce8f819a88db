package co.valmera.app.data.model.studentprofile.batch

class BatchProgressModel
