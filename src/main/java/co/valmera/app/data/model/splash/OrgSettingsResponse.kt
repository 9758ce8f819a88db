package co.valmera.app.data.model.splash

class OrgSettingsResponse
