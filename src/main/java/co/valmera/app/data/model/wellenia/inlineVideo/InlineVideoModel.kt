package co.valmera.app.data.model.wellenia.inlineVideo

class InlineVideoModel
