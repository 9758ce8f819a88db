package co.valmera.app.data.model.contact

class ContactModel
