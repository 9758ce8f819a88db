package co.valmera.app.data.model.tests.subjectiveTest

class SubmitTestResponseModel
