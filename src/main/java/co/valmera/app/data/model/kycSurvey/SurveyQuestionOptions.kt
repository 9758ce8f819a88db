package co.valmera.app.data.model.kycSurvey

class SurveyQuestionOptions
