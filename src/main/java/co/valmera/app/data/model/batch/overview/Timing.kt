package co.valmera.app.data.model.batch.overview

class Timing
