package co.valmera.app.data.model.payments.feerecord

class FeeRecordModel
