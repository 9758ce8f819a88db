package co.valmera.app.data.model.sms

class SmsCountDetailModel
