package co.valmera.app.data.model.drawer

class DrawerOptionsModel
