package co.valmera.app.data.model.tests.stats

class BatchStatsModel
