package co.valmera.app.data.model.notices.history

class NoticeHistory
