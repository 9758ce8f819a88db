package co.valmera.app.data.model.payments.structure

class FeeStructureModel
